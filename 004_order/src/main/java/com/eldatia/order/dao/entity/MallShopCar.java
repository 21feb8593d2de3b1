/*
 * Serializable cart line tying a user, shop, product and SKU to an Integer qty, under its own
 * carId.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mall_shop_car
 */
@Data
public class MallShopCar implements Serializable {
    private static final long serialVersionUID = 1L;

    private String carId;
    private String userId;
    private String shopId;
    private String productId;
    private String skuId;
    private Integer qty;
}
