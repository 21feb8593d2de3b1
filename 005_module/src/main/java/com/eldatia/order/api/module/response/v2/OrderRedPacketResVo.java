/*
 * Response model for an order's red-packet view, holding payment type and amount, a red-packet
 * flag with the tip shown before it is opened, and a list of nested product entries. Lombok's
 * @Data generates accessors, equals, hashCode and toString for both classes, and the Swagger
 * annotations describe each field in the API docs.
 */
package com.eldatia.order.api.module.response.v2;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class OrderRedPacketResVo {

    @ApiModelProperty(value = "支付方式")
    private String payType;
    @ApiModelProperty(value = "支付金额")
    private String payMoney;
    @ApiModelProperty(value = "产品列表")
    private List<ProductVo> productList;
    /**
     * The flag is inverted from the usual boolean habit: "0" means a red packet exists and "1"
     * means none.
     */
    @ApiModelProperty(value = "是否有红包 0:是 1:否")
    private String haveRedPacket;
    @ApiModelProperty(value = "未打开时提示")
    private String unopenRedPacketTip;

    @Data
    public static class ProductVo {

        @ApiModelProperty(value = "产品Id")
        private String productId;
        @ApiModelProperty(value = "产品名称")
        private String productName ;
        @ApiModelProperty(value = "单价")
        private BigDecimal retailPrice ;
        @ApiModelProperty(value = "产品图片")
        private String productIcon ;
        /**
         * This field has no ApiModelProperty, so it is left out of the Swagger docs, but Lombok
         * still gives it a getter and it is serialized like the rest.
         */
        private String discountPrice ;
        // 返点描述
        @ApiModelProperty(value = "返点描述")
        private String coin;

        @ApiModelProperty(value = "月销量")
        private String salePerMonth;

        /**
         * The documented codes are 0, 1 and 3, with no 2.
         */
        @ApiModelProperty(value = "商品类型：0:直营，1：加盟，3：店供")
        private String belongType;

        @ApiModelProperty(value = "商品类型名称")
        private String belongName;

        @ApiModelProperty(value = "销售类型")
        private String saleType;

        @ApiModelProperty(value = "商品活动价格")
        private String activityPrice;

        /**
         * Per its annotation, this field carries activity-type codes 4, 5 or 6.
         */
        @ApiModelProperty(value = "商品活动类型(4.新人专享，5.限购，6.高额返利)")
        private String distributionEarning;

        @ApiModelProperty(value = "自销获利")
        private String saleEarning;
    }
}
