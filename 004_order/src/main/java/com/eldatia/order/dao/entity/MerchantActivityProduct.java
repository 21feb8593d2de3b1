/*
 * Serializable bean giving one shop's product SKU a BigDecimal activityPrice within an activity,
 * identified by recId.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 表 merchant_activity_product
 */
@Data
public class MerchantActivityProduct implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recId;
    private String activityId;
    private String shopId;
    private String productId;
    private String skuId;
    private BigDecimal activityPrice;
}
