/*
 * Carries one product's id, SKU id, logo and name for a response, plus a flag telling whether the
 * product can be used or only viewed.
 */
package com.eldatia.order.api.module.bo.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Lombok generates accessors, equals, hashCode and toString, and chained setters return this.
 */
@Data
@Accessors(chain = true)
public class SlyderAdventuresProductBO implements Serializable {
    @ApiModelProperty("标记这个产品能用 还是只是能看")
    private boolean canUse;

    @ApiModelProperty("产品id")
    private String productId;

    @ApiModelProperty("sku id")
    private String skuId;

    @ApiModelProperty("产品logo")
    private String productLogo;

    @ApiModelProperty("产品名称")
    private String productName;

}
