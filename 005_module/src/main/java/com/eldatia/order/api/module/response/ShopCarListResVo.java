/*
 * One warehouse group in the cart response: the warehouse id, name and logo, plus the cart lines
 * that belong to it. Each line is a ShopCarProductVo with its price, quantity, stock and sale
 * details.
 */
package com.eldatia.order.api.module.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
@Accessors(chain = true)
public class ShopCarListResVo implements Serializable {
    @ApiModelProperty(value = "综合仓ID")
    String shopId;      // 综合仓ID
    @ApiModelProperty(value = "综合仓名称")
    String shopName;    // 综合仓名称
    @ApiModelProperty(value = "综合仓logo图标")
    String shopLogo;    // logo
    @ApiModelProperty(value = "产品列表")
    List<ShopCarProductVo> products;


    @Data
    @Accessors(chain = true)
    public static class ShopCarProductVo implements Serializable{
        private String carId;
        private String productId;
        private String productName;
        private BigDecimal price;
        /**
         * quantity and stock are primitive ints, so an unset value reads as 0 rather than null.
         */
        private int quantity;
        private String unit;
        /**
         * Written to JSON under the key image instead of productLogo.
         */
        @JsonProperty(value = "image")
        private String productLogo;
        private String skuId;
        private String saleattr;
        private int stock;		// 库存
        private String isEnable;		// 购物车当前状态
        private String belongType;	//所属业务类型
        private String belongName;	//所属活动名称
        /**
         * 销售类型：1 普通 2 团购 3 预售 4.新人专享，5.限购，6.高额返利
         */
        @ApiModelProperty(value = "销售类型：1 普通 2 团购 3 预售 4.新人专享，5.限购，6.高额返利")
        private String  saleType;
    }
}
