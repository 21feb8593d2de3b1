/*
 * Holds one shop's group within a mobile shopping cart response: the shop's identity plus a list
 * of nested product entries, each with price, activity price, quantity, SKU and stock. Lombok
 * generates getters, setters, equals, hashCode and toString. Because of @Accessors(chain = true),
 * setters return the instance, so an entry can be filled in one chain such as new
 * ShopCarProductDTO().setProductId(id).setQuantity(2).
 */
package com.eldatia.order.api.module.response.mobile;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
@Accessors(chain = true)
public class ShopCarListResDTO implements Serializable {

    @ApiModelProperty("店铺类型 其实就是产品类型")
    private String shopType;

    @ApiModelProperty("店铺id")
    private String shopId;

    @ApiModelProperty("店铺名称")
    private String shopName;

    @ApiModelProperty("购物车本店铺产品列表")
    private List<ShopCarProductDTO> products;

    @Accessors(chain = true)
    @Data
    public static class ShopCarProductDTO implements Serializable {
        @ApiModelProperty("销售类型：1 普通 2 团购 3 预售 4.新人专享，5.限购，6.高额返利")
        String saleType;
        
        @ApiModelProperty("记录id")
        private String carId;

        @ApiModelProperty("产品id")
        private String productId;

        @ApiModelProperty("产品名称")
        private String productName;

        @ApiModelProperty("价格")
        private BigDecimal price;

        @ApiModelProperty("活动价格")
        private BigDecimal activityPrice;

        /**
         * As a primitive int, quantity reads 0 when never set, while the BigDecimal price fields
         * stay null.
         */
        @ApiModelProperty("数量")
        private int quantity;

        @ApiModelProperty("图片")
        private String image;

        @ApiModelProperty("sku Id")
        private String skuId;

        @ApiModelProperty("销售属性")
        private String saleattr;

        @ApiModelProperty("库存")
        private int stock;

        @ApiModelProperty("是否启用")
        private String isEnable;

        @ApiModelProperty("商品类型")
        private String commodityType;
    }
}
