/*
 * Input for creating or editing a push message, grouped into content (title, text, link), message
 * kind with its force-update flag, and targeting and timing (pushType, pushUser, pushTime,
 * pushCycle).
 */
package com.eldatia.cloud.osys.model.dto.request.systemPushMessage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 添加/编辑推送消息; msgId 为空时添加
 */
@Data
@ApiModel
public class SaveOrUpdateSystemPushMessageReqDTO {
    @ApiModelProperty("消息id, 编辑时必填")
    private String msgId;
    @ApiModelProperty("推送平台: 1 安卓 2 IOS")
    private Integer clientType;
    @ApiModelProperty("消息标题, 安卓必填")
    private String msgTitle;
    @ApiModelProperty("消息内容")
    private String msgContent;
    @ApiModelProperty("消息链接(版本消息为更新地址)")
    private String msgLinks;
    @ApiModelProperty("消息类型: 1 系统消息 2 版本更新")
    private Integer msgType;
    @ApiModelProperty("是否强制更新(版本消息必填): 0 否 1 是")
    private Integer isForce;
    @ApiModelProperty("推送定向: 1 全部用户 2 单个用户 3 批量用户")
    private Integer pushType;
    @ApiModelProperty("推送账号: 单个用户为手机号, 批量用户为上传的手机号文件路径")
    private String pushUser;
    /**
     * Kept as a formatted string rather than a Date, so this class does not check that the text
     * matches the stated pattern.
     */
    @ApiModelProperty("推送时间 yyyy-MM-dd HH:mm:ss, 为空时不定时推送")
    private String pushTime;
    @ApiModelProperty("推送周期: 1 每天 2 每周, 为空时只推送一次")
    private Integer pushCycle;
}
