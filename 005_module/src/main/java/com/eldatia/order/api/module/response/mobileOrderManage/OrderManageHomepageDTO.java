/*
 * Response object for a shop's mobile order-management home page: shop identity and tags, today's
 * orders and sales, lifetime sales, and counts of orders awaiting payment, shipment or receipt or
 * in after-sale; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class OrderManageHomepageDTO {
    @ApiModelProperty(value = "商店名")
    private String shopName;

    @ApiModelProperty(value = "商店Id")
    private String shopId;

    @ApiModelProperty(value = "商店标签")
    private List<String> shopTag;

    /**
     * These counts and amounts have no defaults, so any figure left unset is null.
     */
    @ApiModelProperty(value = "今日订单数")
    private Integer orders;

    @ApiModelProperty(value = "今日销售额")
    private BigDecimal sales;

    @ApiModelProperty(value = "累计销售额")
    private BigDecimal allSales;

    @ApiModelProperty(value = "待付款订单数量")
    private Integer payment;

    @ApiModelProperty(value = "待发货订单数量")
    private Integer deliver;

    @ApiModelProperty(value = "待收货订单数量")
    private Integer receipt;

    @ApiModelProperty(value = "售后订单数量")
    private Integer afterSale;


}
