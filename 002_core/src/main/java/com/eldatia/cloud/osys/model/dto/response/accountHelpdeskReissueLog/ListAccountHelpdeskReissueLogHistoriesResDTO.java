/*
 * One entry in a reissue record's action history, recording when, by whom and what was done, all
 * as display strings.
 */
package com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 客服补发操作历史
 */
@Data
@ApiModel
public class ListAccountHelpdeskReissueLogHistoriesResDTO {
    @ApiModelProperty("操作时间")
    private String actionTime;
    @ApiModelProperty("操作人昵称")
    private String actor;
    @ApiModelProperty("操作描述")
    private String actionDesc;
}
