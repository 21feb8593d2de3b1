/*
 * Serializable bean with an empty field list apart from serialVersionUID.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 query_shop_orders_entity
 */
@Data
public class QueryShopOrdersEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
