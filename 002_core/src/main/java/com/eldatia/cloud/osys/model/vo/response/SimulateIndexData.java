/*
 * Home page summary of the operations system, combining thirty-day totals, the seven-day breakdown
 * held in SimulateSaleDataRes, and today's orders by status.
 */
package com.eldatia.cloud.osys.model.vo.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 运营系统首页数据总览
 */
@Data
public class SimulateIndexData {
    @ApiModelProperty("近30天订单总数")
    private String totalOrder;
    @ApiModelProperty("近30天下单用户总数")
    private String totalUsers;
    @ApiModelProperty("近30天销售总额")
    private String totalOrderMoney;
    @ApiModelProperty("近7天运营数据")
    private SimulateSaleDataRes simulateSaleDataRes;
    @ApiModelProperty("当天订单数据")
    private CurrDayOrder currDayOrder;

    /**
     * Counts of today's orders in each state, kept as strings like the totals above.
     */
    @Data
    public static class CurrDayOrder {
        @ApiModelProperty("待付款")
        private String waitPayOrder;
        @ApiModelProperty("待发货")
        private String waitDeliver;
        @ApiModelProperty("待收货")
        private String takeDelivery;
        @ApiModelProperty("已完成")
        private String finishedOrder;
        @ApiModelProperty("已关闭")
        private String closeOrder;
    }
}
