/*
 * Serializable result holding one shop user's income totals for a queried period, split into
 * third-party order payments, card-package income and wallet income, with accessors generated by
 * Lombok.
 */
package com.eldatia.order.api.module.bo.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 功能描述: 用户商铺支付信息
 *
 */
@Data
public class OrderShopPaymentResult implements Serializable {
    @ApiModelProperty("查询的shopUserId")
    private String shopUserId;
    @ApiModelProperty("查询时间段订单第三方支付总收益")
    private BigDecimal orderAmount;
    @ApiModelProperty("查询时间段卡包总收益")
    private BigDecimal cardAmount;
    @ApiModelProperty("查询时间段钱包总收益")
    private BigDecimal moneyCardAmount;

}
