/*
 * Carries one product line of an order response: SKU, product, quantity, deal and activity prices,
 * image, pre-sale and ownership data, and button lists. Lombok @Data generates accessors, equals,
 * hashCode and toString, so callers outside the package reach the unmodified package-private
 * fields through the generated getters and setters.
 */
package com.eldatia.order.api.module.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class OrderProductVo {

    String skuId;

    @ApiModelProperty(value = "sku描述")
    String skuDesc;

    @ApiModelProperty(value = "商品ID")
    String productId;

    @ApiModelProperty(value =  "商品名称")
    String productName;

    @ApiModelProperty(value = "数量")
    int quantity;

    @ApiModelProperty(value = "成交价")
    BigDecimal price;

    @ApiModelProperty(value = "商品logo")
    String image;

    @ApiModelProperty(value = "活动价")
    BigDecimal activityPrice;

    /**
     * 预售发货时间
     */
    BigDecimal preSellDeliveryDate;
    /**
     * 商品所属类型
     */
    String belongType;
    
    /**
     * 商品所属类型名称
     */
    String belongName;

    /**
     * buttonList and buntons are independent fields with nothing copying one into the other, so
     * each must be set separately.
     */
    @ApiModelProperty(value = "新包用V2")
    List<String>  buttonList;

    @ApiModelProperty(value = "兼容旧包")
    List<String>  buntons;

    @JsonIgnore
    @ApiModelProperty(value = "订单在转给平台前的仓库id")
    private String storageId;

    @JsonIgnore
    @ApiModelProperty(value = "订单在转给平台前的仓库名称")
    private String storageName;
}
