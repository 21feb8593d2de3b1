/*
 * Groups three BigDecimal money amounts for products: shop amount, achievement, and the
 * full-reduction discount.
 */
package com.eldatia.order.api.module.request;

import java.math.BigDecimal;

public class ProductTmpBo {
    private BigDecimal shopAmount;

    private BigDecimal achievement;

    private BigDecimal fullSubtract;  //满减

    /**
     * The no-arg form leaves all three amounts null, so callers must set them before doing
     * arithmetic.
     */
    public ProductTmpBo() {
    }

    /**
     * Leaves fullSubtract null; set it separately when a full-reduction discount applies.
     */
    public ProductTmpBo(BigDecimal shopAmount, BigDecimal achievement) {
        this.shopAmount = shopAmount;
        this.achievement = achievement;
    }

    public BigDecimal getFullSubtract() {
        return fullSubtract;
    }

    public void setFullSubtract(BigDecimal fullSubtract) {
        this.fullSubtract = fullSubtract;
    }
    public BigDecimal getShopAmount() {
        return shopAmount;
    }

    public void setShopAmount(BigDecimal shopAmount) {
        this.shopAmount = shopAmount;
    }

    public BigDecimal getAchievement() {
        return achievement;
    }

    public void setAchievement(BigDecimal achievement) {
        this.achievement = achievement;
    }
}
