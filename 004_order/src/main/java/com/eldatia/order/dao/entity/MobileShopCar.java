/*
 * Serializable cart line: shop, commodity, SKU, Integer qty, a grouping string, the userId and a
 * separate currentShopId.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_shop_car
 */
@Data
public class MobileShopCar implements Serializable {
    private static final long serialVersionUID = 1L;

    private String carId;
    private String shopId;
    private String commodityId;
    private String skuId;
    private Integer qty;
    private String grouping;
    private String userId;
    private String currentShopId;
}
