/*
 * Group-buy product within an activity, pairing the product's normal price with its promotion
 * price and commission, plus an activity-specific logo and a start and end time as strings.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.mobileActivityProduct;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 活动团购商品：时间为 yyyy-MM-dd HH:mm:ss
 */
@Data
public class QueryGroupBuyProductsResDto {
    private String recId;
    private String activityId;
    private String productId;
    private String productName;
    private String productLogo;
    private String productSaleType;
    private BigDecimal productPrice;
    private BigDecimal promotionPrice;
    private Integer minActivityNo;
    private BigDecimal commission;
    private String productActivityLogo;
    private String startTime;
    private String endTime;
}
