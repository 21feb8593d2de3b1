/*
 * Serializable bean pairing a shopId with a userId, accessors from Lombok.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 wholesale_shop_info
 */
@Data
public class WholesaleShopInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shopId;
    private String userId;
}
