/*
 * Requests a deduction against an earlier reissue record, named by its id, with a free-text
 * reason.
 */
package com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 扣除客服补发
 */
@Data
@ApiModel
public class SubtractAccountHelpdeskReissueLogReqDTO {
    @ApiModelProperty("补发记录id")
    private String reissueId;
    @ApiModelProperty("扣除原因")
    private String reissueReason;
}
