/*
 * Non-Serializable bean joining product and SKU ids with an Integer stock and a BigDecimal
 * sellPrice.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class ShopStockInfoExt {
    private String productId;
    private String skuId;
    private Integer stock;
    private BigDecimal sellPrice;
}
