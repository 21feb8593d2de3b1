/*
 * Serializable bean holding a string enable flag and three BigDecimal values: rebate, taxRate and
 * thirdStoreCommission, each read through Lombok getters.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 表 commodity_category_v2
 */
@Data
public class CommodityCategoryV2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String isenable;
    private BigDecimal rebate;
    private BigDecimal taxRate;
    private BigDecimal thirdStoreCommission;
}
