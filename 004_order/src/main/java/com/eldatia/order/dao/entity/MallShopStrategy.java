/*
 * Serializable bean linking a shop to a recId record with an Integer strategyType.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mall_shop_strategy
 */
@Data
public class MallShopStrategy implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recId;
    private String shopId;
    private Integer strategyType;
}
