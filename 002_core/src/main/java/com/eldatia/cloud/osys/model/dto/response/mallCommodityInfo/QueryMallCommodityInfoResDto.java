/*
 * Product row shared by product and activity-product queries, carrying brand, shop and the three
 * category levels both as numbers and as names.
 */
package com.eldatia.cloud.osys.model.dto.response.mallCommodityInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 商品（活动商品）列表项
 */
@Data
public class QueryMallCommodityInfoResDto {
    @ApiModelProperty("活动商品记录id（活动商品查询时有值）")
    private String recId;
    private String productId;
    private String productName;
    private String productCode;
    private String productLogo;
    private String shopName;
    private String brandId;
    private String brandName;
    /** 上架/下架 */
    private String isEnable;
    /**
     * price and activityPrice sit side by side, so one row can show the regular price against the
     * activity price.
     */
    private BigDecimal price;
    private BigDecimal activityPrice;
    private String commodityType;
    private Integer categoryNo1;
    private Integer categoryNo2;
    private Integer categoryNo3;
    private String category1Name;
    private String category2Name;
    private String category3Name;
}
