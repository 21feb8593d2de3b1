/*
 * Carries only the id of the push message whose detail is looked up.
 */
package com.eldatia.cloud.osys.model.dto.request.systemPushMessage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 查询推送消息详情
 */
@Data
@ApiModel
public class GetSystemPushMessageDetailReqDTO {
    @ApiModelProperty("消息id")
    private String msgId;
}
