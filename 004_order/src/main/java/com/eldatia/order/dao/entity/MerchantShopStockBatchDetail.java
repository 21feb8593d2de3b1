/*
 * Serializable bean with the same shop, product, SKU and Integer stock fields as
 * MerchantShopStock, plus a batchId string.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 merchant_shop_stock_batch_detail
 */
@Data
public class MerchantShopStockBatchDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String batchId;
    private String shopId;
    private String productId;
    private String skuId;
    private Integer stock;
}
