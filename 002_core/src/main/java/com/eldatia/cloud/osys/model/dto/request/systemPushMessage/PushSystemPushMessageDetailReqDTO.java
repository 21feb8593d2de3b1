/*
 * Carries only the id of an existing push message to send at once.
 */
package com.eldatia.cloud.osys.model.dto.request.systemPushMessage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 立即推送消息
 */
@Data
@ApiModel
public class PushSystemPushMessageDetailReqDTO {
    @ApiModelProperty("消息id")
    private String msgId;
}
