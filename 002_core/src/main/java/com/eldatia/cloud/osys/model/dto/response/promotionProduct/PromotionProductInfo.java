/*
 * Marketing product data; commission is a percentage, so a value of 15 means 15 percent, not 0.15.
 */
package com.eldatia.cloud.osys.model.dto.response.promotionProduct;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 营销商品：分成比例（百分比）、零售价与结束时间
 */
@Data
public class PromotionProductInfo {
    private String productId;
    private BigDecimal commission;
    private BigDecimal retailPrice;
    private Date endTime;
}
