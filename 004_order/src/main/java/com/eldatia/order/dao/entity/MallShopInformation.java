/*
 * Serializable shop bean holding its userId, parentId, phone and city, plus Integer shopType and
 * warehouseType codes.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mall_shop_information
 */
@Data
public class MallShopInformation implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shopId;
    private String userId;
    private String parentId;
    private String phone;
    private String city;
    private Integer shopType;
    private Integer warehouseType;
}
