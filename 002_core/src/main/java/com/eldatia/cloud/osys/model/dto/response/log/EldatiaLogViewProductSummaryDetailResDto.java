/*
 * Per-product page-view and visitor counts, with the product count in total; since the first row
 * of data is the sum row, code that lists products from data must skip it.
 */
package com.eldatia.cloud.osys.model.dto.response.log;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 商品被访数据（第一行为合计）
 */
@Data
public class EldatiaLogViewProductSummaryDetailResDto {

    private List<SummaryData> data;
    @ApiModelProperty("商品总数")
    private Long total;

    @Data
    public static class SummaryData {
        @ApiModelProperty("商品ID")
        private String productId;
        @ApiModelProperty("商品名称")
        private String productName;
        @ApiModelProperty("浏览量")
        private Integer pv;
        @ApiModelProperty("访客数")
        private Integer uv;
    }
}
