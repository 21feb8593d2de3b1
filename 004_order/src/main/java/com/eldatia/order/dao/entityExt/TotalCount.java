/*
 * Summarizes order counts by status, cumulative sales and a last-update timestamp in one object;
 * Lombok's @Data adds accessors, equals, hashCode and toString.
 */
package com.eldatia.order.dao.entityExt;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class TotalCount {
    @ApiModelProperty("待付款订单数量")
    private Integer nonPayment;
    @ApiModelProperty("待发货订单数量")
    private Integer unfilled;
    @ApiModelProperty("待收货订单数量")
    private Integer unreceived;
    @ApiModelProperty("售后中数量")
    private Integer refund;
    @ApiModelProperty("累计销售额")
    private BigDecimal totalSales;
    /**
     * Primitive long, so it defaults to 0 rather than null when never set, unlike the Integer
     * counts.
     */
    @ApiModelProperty("上次更新时间")
    private long ts;
}
