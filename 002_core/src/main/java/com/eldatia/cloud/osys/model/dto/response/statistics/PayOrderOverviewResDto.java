/*
 * Sales summary over a date range: payment and refund totals as BigDecimal amounts and Integer
 * counts, plus the refund ratio, which this class stores but does not compute.
 */
package com.eldatia.cloud.osys.model.dto.response.statistics;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 销售数据概况
 */
@Data
public class PayOrderOverviewResDto {
    @ApiModelProperty("支付金额")
    private BigDecimal orderAmount;
    @ApiModelProperty("支付订单数")
    private Integer orderCount;
    @ApiModelProperty("支付商品件数")
    private Integer productCount;
    @ApiModelProperty("支付用户数")
    private Integer userCount;
    @ApiModelProperty("退款金额")
    private BigDecimal refundAmount;
    @ApiModelProperty("退款订单数")
    private Integer refundOrderCount;
    @ApiModelProperty("退款率")
    private BigDecimal refundOrderCountRatio;
}
