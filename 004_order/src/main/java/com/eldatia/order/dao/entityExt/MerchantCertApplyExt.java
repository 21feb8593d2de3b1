/*
 * Adds a category name and a category level to MerchantCertApply through plain, unchecked
 * accessors.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.order.dao.entity.MerchantCertApply;

import java.math.BigDecimal;

public class MerchantCertApplyExt extends MerchantCertApply {
    private  String categoryName;
    //0表示一级，1表示二级
    private BigDecimal categoryLeverl;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The level is a BigDecimal, so test it with compareTo; equals also compares scale, so 0 and
     * 0.0 are not equal.
     */
    public BigDecimal getCategoryLeverl() {
        return categoryLeverl;
    }

    public void setCategoryLeverl(BigDecimal categoryLeverl) {
        this.categoryLeverl = categoryLeverl;
    }
}
