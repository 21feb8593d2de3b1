/*
 * Date range for operations data queries. Both ends are required and are kept as yyyy-MM-dd
 * strings, not parsed here.
 */
package com.eldatia.cloud.osys.model.vo.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 运营数据查询条件
 */
@Data
public class SimulateQueryDataReq {
    @ApiModelProperty("开始日期 yyyy-MM-dd")
    @NotBlank(message = "开始日期不能为空")
    private String startDate;
    @ApiModelProperty("结束日期 yyyy-MM-dd")
    @NotBlank(message = "结束日期不能为空")
    private String endDate;
}
