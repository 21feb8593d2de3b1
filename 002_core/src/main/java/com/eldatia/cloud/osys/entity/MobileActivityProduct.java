/*
 * Lombok @Data row that places one product in one activity. It holds the product's sale type,
 * group-buy window and prices, plus its category, brand, shop and display details stored on the
 * row.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 移动活动商品表 mobile_activity_product
 */
@Data
public class MobileActivityProduct {
    private String recId;
    private String activityId;
    private String productId;
    /** 销售类型，见 ProductSaleTypeEnum */
    private String productSaleType;
    /** 所属类型，见 MallOrderProductTypeEnum */
    private Integer belongType;
    /** 团购开始、结束时间 */
    private Date startTime;
    private Date endTime;
    private String productName;
    /**
     * List price, held beside promotionPrice; both are BigDecimal so money stays exact.
     */
    private BigDecimal productPrice;
    private BigDecimal promotionPrice;
    /** 最小成团人数 */
    private Integer minActivityNo;
    /** 分成比例 */
    private BigDecimal commission;
    private String productActivityLogo;
    /**
     * The three category ids pair with categoryName, categoryName2 and categoryName3.
     */
    private String categoryId;
    private String categoryId2;
    private String categoryId3;
    private String categoryName;
    private String categoryName2;
    private String categoryName3;
    private String brandId;
    private String brandName;
    private String productCode;
    private String shopName;
    private String productLogo;
    private String creator;
    private String reviser;
    private Date createDate;
    private Date reviseDate;
}
