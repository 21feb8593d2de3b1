/*
 * List row for the push message search; unlike the detail view, every coded field here, such as
 * clientType and msgType, is a String, and an isEnable flag is added.
 */
package com.eldatia.cloud.osys.model.dto.response.systemPushMessage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 推送消息列表行
 */
@Data
@ApiModel
public class SearchSystemPushMessageResDTO {
    @ApiModelProperty("消息id")
    private String msgId;
    @ApiModelProperty("推送平台")
    private String clientType;
    @ApiModelProperty("消息标题")
    private String msgTitle;
    @ApiModelProperty("推送周期")
    private String pushCycle;
    @ApiModelProperty("是否可用")
    private String isEnable;
    @ApiModelProperty("推送时间")
    private String pushTime;
    @ApiModelProperty("消息类型")
    private String msgType;
}
