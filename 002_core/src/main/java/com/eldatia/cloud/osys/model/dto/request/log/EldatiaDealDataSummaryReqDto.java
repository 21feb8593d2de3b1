/*
 * Carries the date range and optional sort for conversion-rate summaries; both dates are required,
 * and the end date counts its whole day.
 */
package com.eldatia.cloud.osys.model.dto.request.log;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 转化率数据查询条件
 */
@Data
public class EldatiaDealDataSummaryReqDto {
    @ApiModelProperty("开始日期")
    @NotNull(message = "开始日期不能为空")
    private Date dateFrom;
    @ApiModelProperty("结束日期（含当天）")
    @NotNull(message = "结束日期不能为空")
    private Date dateTo;
    @ApiModelProperty("排序，如 date desc")
    private String orderBy;
}
