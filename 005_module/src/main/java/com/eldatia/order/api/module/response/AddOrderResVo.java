/*
 * Response returned after an order is added: the order id, the amount to pay, and two string flags
 * where "0" means yes and "1" means no.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AddOrderResVo {

    @ApiModelProperty(value = "订单id")
    long orderId;

    @ApiModelProperty(value = "支付金额")
    BigDecimal amount;

    @ApiModelProperty(value = "订单是否完成(0：是，1：否) ")
    String isComplete;

    @ApiModelProperty(value = "是否为组合支付(0：是，1：否)")
    String isGroup;

}
