/*
 * Serializable bean pairing a supplierId with its supplierName; Lombok's @Data writes the getters
 * and setters.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 commodity_supplier
 */
@Data
public class CommoditySupplier implements Serializable {
    private static final long serialVersionUID = 1L;

    private String supplierId;
    private String supplierName;
}
