/*
 * Carries one BigDecimal amount needing recharge; Lombok generates accessors, and it stays null
 * until set.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class RefundRedPackResVo {
    @ApiModelProperty(value= "需要充值的金额")
    private BigDecimal needMoney;

}
