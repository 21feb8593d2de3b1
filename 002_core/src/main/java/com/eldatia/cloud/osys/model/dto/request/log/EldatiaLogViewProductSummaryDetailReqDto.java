/*
 * Filters product view statistics by a required inclusive date range, an optional product-name
 * substring and a sort, with paging by startPage and pageSize.
 */
package com.eldatia.cloud.osys.model.dto.request.log;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 商品被访数据查询条件
 */
@Data
public class EldatiaLogViewProductSummaryDetailReqDto {
    @ApiModelProperty("开始日期")
    @NotNull(message = "开始日期不能为空")
    private Date dateFrom;
    @ApiModelProperty("结束日期（含当天）")
    @NotNull(message = "结束日期不能为空")
    private Date dateTo;
    @ApiModelProperty("排序，如 pv desc")
    private String orderBy;
    @ApiModelProperty("商品名称包含")
    private String likeStr;
    /**
     * Boxed Integers, so unlike the int page fields in other requests these stay null when left
     * out, and any default comes from the code that reads them.
     */
    @ApiModelProperty("每页条数")
    private Integer pageSize;
    @ApiModelProperty("页码，从 1 开始")
    private Integer startPage;
}
