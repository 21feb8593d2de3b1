/*
 * Saves group-buy products for one activity in a batch. Each nested Product carries its name and
 * price, its group-buy window, minimum group size, commission share, logo, commodity type and
 * category data, and recId is used when changing or deleting existing rows.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class UpdateGroupBuyProductsReqDto {
    @ApiModelProperty("活动id")
    private String activityId;
    @ApiModelProperty("销售类型 2-团购商品")
    private String productSaleType;
    @ApiModelProperty("活动商品")
    private List<Product> products;

    @Data
    public static class Product {
        @ApiModelProperty("活动商品记录id（修改、删除时用）")
        private String recId;
        private String productId;
        private String productName;
        private BigDecimal productPrice;
        /**
         * The window bounds stay strings in this class, and this class does not check their order.
         */
        @ApiModelProperty("团购开始时间 yyyy-MM-dd HH:mm:ss")
        private String startTime;
        @ApiModelProperty("团购结束时间 yyyy-MM-dd HH:mm:ss")
        private String endTime;
        @ApiModelProperty("最小成团人数")
        private Integer minActivityNo;
        @ApiModelProperty("分成比例")
        private BigDecimal commission;
        private String productActivityLogo;
        @ApiModelProperty("商品类型（数字）")
        private String commodityType;
        /**
         * Category numbers and names come in pairs, one for each level from 1 to 3.
         */
        private Integer categoryNo1;
        private Integer categoryNo2;
        private Integer categoryNo3;
        private String category1Name;
        private String category2Name;
        private String category3Name;
    }
}
