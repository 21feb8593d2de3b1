/*
 * Carries one product's listing data (name, prices, earnings, sales, shop, pictures and tag
 * lists), with Lombok generating getters, setters, equals, hashCode and toString.
 */
package com.eldatia.cloud.osys.job.vo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ProductBean {
    private int monthlySales;
    private String productName;
    private String retailPrice;
    /**
     * Prices use three types: String for retailPrice, BigDecimal for productPrice, and double for
     * activityPrice and price.
     */
    private BigDecimal productPrice;
    private long onShelveTime;
    private int saleType;
    private double activityPrice;
    private String originalSaleEarning;
    private String currentSaleEarning;
    private String shopId;
    private String productIcon;
    private String thumPicture;
    private String productId;
    private String belongType;
    private String activityType;
    private double price;
    private BigDecimal saleEarning;
    private String distributionEarning;
    private List<String> tagType;
    private String shareEarning;
    private String orderEarning;
    private List<String> titleTag;
    private int minSale;
    private int itemType;
    /**
     * The nested tag lists take part in this bean's generated equals and hashCode.
     */
    private List<ProductPrefix> productTagList;
    private List<ActivityTagList> activityTagList;
    private String priceTip;
}
