/*
 * Holds one product line of a mobile order, linking to the order through orderId and to a
 * commodity and SKU, with quantity and unit price; Lombok supplies accessors.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单商品 mobile_order_product
 */
@Data
public class MobileOrderProduct {
    private String recId;
    private Long orderId;
    private String shopName;
    private String commodityId;
    /** 商品类型，见 CommodityTypeEnum */
    private String commodityType;
    private String skuId;
    private Integer quantity;
    private BigDecimal price;
}
