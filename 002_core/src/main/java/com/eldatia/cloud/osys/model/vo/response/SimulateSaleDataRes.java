/*
 * Operations data for a date range, with totals plus one DaySaleData entry per day.
 */
package com.eldatia.cloud.osys.model.vo.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 运营数据：合计及每日数据
 */
@Data
public class SimulateSaleDataRes {
    @ApiModelProperty("销售总额")
    private String totalAmount;
    @ApiModelProperty("商品总件数")
    private String totalUnits;
    @ApiModelProperty("下单用户总数")
    private String totalUserNum;
    @ApiModelProperty("订单总数")
    private String totalOrderNum;
    @ApiModelProperty("每日数据")
    private List<DaySaleData> daySaleDataList;

    /**
     * Each day carries the same measures as the totals plus visitorNum, which has no total. All
     * values are strings.
     */
    @Data
    public static class DaySaleData {
        @ApiModelProperty("日期")
        private String day;
        @ApiModelProperty("销售额")
        private String amount;
        @ApiModelProperty("商品件数")
        private String units;
        @ApiModelProperty("下单用户数")
        private String userNum;
        @ApiModelProperty("订单数")
        private String orderNum;
        @ApiModelProperty("访客数")
        private String visitorNum;
    }
}
