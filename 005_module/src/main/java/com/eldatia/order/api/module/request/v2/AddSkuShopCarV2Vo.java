/*
 * Request body for adding a SKU to a shop cart, checked by Bean Validation: shopId and skuId must
 * be non-empty, and quantity must be at least 1.
 */
package com.eldatia.order.api.module.request.v2;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.Min;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class AddSkuShopCarV2Vo implements Serializable {

    @NotEmpty(message = "请输入shopId")
    @ApiModelProperty(required = true, value = "shopId")
    String shopId;

    @NotEmpty(message = "请输入skuId")
    @ApiModelProperty(required = true, value = "skuId")
    String skuId;

    /**
     * Being a primitive int, a quantity left out of the request becomes 0 and fails this check
     * rather than arriving as null.
     */
    @Min(value = 1, message = "数量不能小于1")
    @ApiModelProperty(required = true, value = "数量")
    int quantity;

    @ApiModelProperty(value = "商品活动ID")
    String activityId;

    @ApiModelProperty(value = "商品活动类型(4.新人专享，5.限购，6.高额返利)")
    String activityType;

}
