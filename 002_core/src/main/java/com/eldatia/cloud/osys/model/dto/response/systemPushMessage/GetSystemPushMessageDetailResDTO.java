/*
 * Detail of one push message, echoing the save request's fields with codes kept as Integers, plus
 * a second title that the save request lacks.
 */
package com.eldatia.cloud.osys.model.dto.response.systemPushMessage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 推送消息详情
 */
@Data
@ApiModel
public class GetSystemPushMessageDetailResDTO {
    @ApiModelProperty("消息id")
    private String msgId;
    @ApiModelProperty("推送平台")
    private Integer clientType;
    @ApiModelProperty("消息标题")
    private String msgTitle;
    @ApiModelProperty("消息副标题")
    private String msgSecondTitle;
    @ApiModelProperty("消息内容")
    private String msgContent;
    @ApiModelProperty("消息链接")
    private String msgLinks;
    @ApiModelProperty("消息类型")
    private Integer msgType;
    @ApiModelProperty("推送周期")
    private Integer pushCycle;
    /**
     * Stays a string, as in the save request, so this class does no date conversion.
     */
    @ApiModelProperty("推送时间")
    private String pushTime;
    @ApiModelProperty("推送定向")
    private Integer pushType;
    @ApiModelProperty("推送账号")
    private String pushUser;
    @ApiModelProperty("是否强制更新")
    private Integer isForce;
}
