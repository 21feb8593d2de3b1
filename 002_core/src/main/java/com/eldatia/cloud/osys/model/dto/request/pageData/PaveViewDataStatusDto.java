/*
 * Carries just the record id and the new enable flag, as a string code, for a page configuration
 * status change.
 */
package com.eldatia.cloud.osys.model.dto.request.pageData;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 页面配置启用状态修改参数
 */
@Data
public class PaveViewDataStatusDto {
    @ApiModelProperty("主键ID")
    private String recId;
    @ApiModelProperty("是否启用 0 启用 1 禁用")
    private String isEnable;
}
