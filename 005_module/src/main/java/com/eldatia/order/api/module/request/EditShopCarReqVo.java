/*
 * Request body for changing the quantity of a cart entry; when validated, an empty cart id or a
 * quantity below 1 is rejected.
 */
package com.eldatia.order.api.module.request;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;

import lombok.Data;
import org.hibernate.validator.constraints.NotEmpty;

@Data
public class EditShopCarReqVo {
    @ApiModelProperty(value = "购物车id",required = true)
    @NotEmpty
    String carId;
    /**
     * Primitive int, so an omitted quantity binds as 0 and fails the minimum of 1.
     */
    @ApiModelProperty(value = "数量(必填)",required = true)
    @Min(value = 1, message = "数量不能小于1")
    int quantity;
    public String getCarId() {
        return carId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
