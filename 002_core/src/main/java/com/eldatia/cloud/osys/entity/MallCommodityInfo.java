/*
 * Lombok @Data commodity row with its type, three category numbers, price, brand, code, shop and
 * display fields.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

/**
 * 商品信息表 mall_commodity_info
 */
@Data
public class MallCommodityInfo {
    private String productId;
    /** 商品类型，见 CommodityTypeEnum */
    private String commodityType;
    /** 一、二、三级分类（commodity_category_v3；三级也是 commodity_category_v2 的编号） */
    private Integer categoryNo1;
    /**
     * The category numbers are Integer while CommodityCategoryV3.categoryId is a String, so
     * matching them needs a conversion.
     */
    private Integer categoryNo2;
    private Integer categoryNo3;
    /** 零售价 */
    private String retailPrice;
    private String brandId;
    private String productCode;
    private String shopName;
    private String productName;
    private String productLogo;
}
