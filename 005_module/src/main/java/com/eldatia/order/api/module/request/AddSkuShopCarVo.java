/*
 * Carries one shopping-cart addition: a required SKU id, a quantity and an optional shop id.
 */
package com.eldatia.order.api.module.request;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.Min;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class AddSkuShopCarVo implements Serializable {

    @ApiModelProperty("shopId")
    String shopId;
    @NotEmpty(message = "请输入skuId")
    @ApiModelProperty(required = true, value = "skuId")
    String skuId;

    /**
     * Because quantity is a primitive int, a missing value becomes 0 and fails this check instead
     * of staying null.
     */
    @Min(value = 1, message = "数量不能小于1")
    @ApiModelProperty(required = true, value = "数量")
    int quantity;

}
