/*
 * One order line holding stock: the order id, the SKU and the quantity held.
 */
package com.eldatia.order.api.module.bo.response;

import lombok.Data;

/**
 * 占用库存的订单明细
 */
@Data
public class StockUseDetailBO {
    private Long orderId;
    private String skuId;
    private Integer quantity;
}
