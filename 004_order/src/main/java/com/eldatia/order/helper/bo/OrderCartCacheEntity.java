/*
 * Serializable snapshot of a cart: its MobileShopCar rows, distinct sku count and total quantity;
 * Lombok @Data adds accessors.
 */
package com.eldatia.order.helper.bo;

import com.eldatia.order.dao.entity.MobileShopCar;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderCartCacheEntity implements Serializable {
    // 保存购物车内容
    public List<MobileShopCar> CartListService;
    // 购物车商品种类数
    public Integer skuNum;
    // 购物车商品总量
    public Integer totalCarQty;
}
