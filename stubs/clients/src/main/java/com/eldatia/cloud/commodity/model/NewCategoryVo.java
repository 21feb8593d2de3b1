/*
 * isEnable is an Integer here, but a String on products.
 */
package com.eldatia.cloud.commodity.model;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the commodity service's API module (com.eldatia.cloud.commodity): a category; its same-named
 * properties are copied into the order side's CommodityCategoryV2.
 */
@Data
public class NewCategoryVo {

    private Integer isEnable;
    private BigDecimal rebate;
    private BigDecimal taxRate;
    private BigDecimal thirdStoreCommission;
}
