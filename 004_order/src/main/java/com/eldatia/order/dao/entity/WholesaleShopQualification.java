/*
 * Serializable bean holding a shopId and a businessLicense string, with Lombok-generated
 * accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 wholesale_shop_qualification
 */
@Data
public class WholesaleShopQualification implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shopId;
    private String businessLicense;
}
