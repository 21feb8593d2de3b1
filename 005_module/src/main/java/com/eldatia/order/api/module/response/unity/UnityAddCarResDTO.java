/*
 * Add-to-cart result: quantity added, total across all SKUs, cart key and available stock.
 */
package com.eldatia.order.api.module.response.unity;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UnityAddCarResDTO {
    /**
     * Jackson writes and reads this field under the JSON name count, not totalCarQty.
     */
    @JsonProperty("count")
    @ApiModelProperty(value = "所有SKU的数量总和")
    private Integer totalCarQty;

    @ApiModelProperty(value = "添加到购物车产品数量")
    private Integer carQty;

    @ApiModelProperty("购物车pk")
    private String carId;

    @ApiModelProperty("可用库存")
    private Integer stock;
}
