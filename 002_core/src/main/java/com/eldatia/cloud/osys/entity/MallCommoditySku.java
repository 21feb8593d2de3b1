/*
 * Lombok @Data pairing of a SKU code with the product it belongs to.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

/**
 * 商品SKU表 mall_commodity_sku
 */
@Data
public class MallCommoditySku {
    private String skuCode;
    private String productId;
}
