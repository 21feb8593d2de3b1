/*
 * Lombok @Data generates the getter, setter, equals, hashCode and toString for the single
 * BigDecimal total.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 订单已产生的奖励金额
 */
@Data
public class QueryRecievedAwardResVo {
    @ApiModelProperty(value = "订单产生的总奖励金额")
    private BigDecimal receivedAward;

}
