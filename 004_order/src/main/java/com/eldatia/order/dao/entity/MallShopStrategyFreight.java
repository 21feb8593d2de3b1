/*
 * Serializable bean whose only fields are a recId and a shopId.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mall_shop_strategy_freight
 */
@Data
public class MallShopStrategyFreight implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recId;
    private String shopId;
}
