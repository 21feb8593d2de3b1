/*
 * Serializable SKU bean holding code, logo and attributes, a quantity kept as one String,
 * BigDecimal original and selling prices, a string enable flag, and timestamps.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mall_commodity_sku
 */
@Data
public class MallCommoditySku implements Serializable {
    private static final long serialVersionUID = 1L;

    private String skuId;
    private String skuCode;
    private String skuLogo;
    private String skuAttr;
    private String skuQtyJson;
    private BigDecimal originalPrice;
    private BigDecimal sellPrice;
    private String isEnable;
    private Date createTime;
    private String resiver;
    private Date resiverTime;
}
