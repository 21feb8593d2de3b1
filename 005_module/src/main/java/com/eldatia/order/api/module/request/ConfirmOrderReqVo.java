/*
 * Carries an order-confirmation request: a receive address id plus the same per-shop groups
 * AddOrderReqVo uses, without invoice or payment fields.
 */
package com.eldatia.order.api.module.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class ConfirmOrderReqVo {

    @ApiModelProperty("收货地址Id")
    private String receiveId;

    @ApiModelProperty(required = true, value = "确认订单列表")
    private List<AddOrderReqVo.OrderShop> shopList;
}
