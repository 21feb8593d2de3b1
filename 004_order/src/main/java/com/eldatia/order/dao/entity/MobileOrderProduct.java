/*
 * Serializable order line holding a Long orderId and the shopId, agentShopId and storageId. It
 * also carries commodity, saleType, activityId and SKU, plus an Integer quantity and BigDecimal
 * price.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 表 mobile_order_product
 */
@Data
public class MobileOrderProduct implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recId;
    private Long orderId;
    private String shopId;
    private String agentShopId;
    private String storageId;
    private String commodityId;
    private String saleType;
    private String activityId;
    private String skuId;
    private Integer quantity;
    private BigDecimal price;
}
