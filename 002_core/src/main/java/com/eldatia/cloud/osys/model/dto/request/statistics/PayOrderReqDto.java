/*
 * Date range for the sales statistics query, with either end rejected as null when Bean Validation
 * runs.
 */
package com.eldatia.cloud.osys.model.dto.request.statistics;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 销售数据查询条件
 */
@Data
public class PayOrderReqDto {
    @ApiModelProperty("开始日期")
    @NotNull(message = "开始日期不能为空")
    private Date dateFrom;
    @ApiModelProperty("结束日期（含当天）")
    @NotNull(message = "结束日期不能为空")
    private Date dateTo;
}
