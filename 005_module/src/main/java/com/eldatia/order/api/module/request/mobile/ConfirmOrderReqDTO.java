/*
 * Carries the request to confirm an order before it is placed: a product list, an optional address
 * id and a delivery type that defaults to courier.
 */
package com.eldatia.order.api.module.request.mobile;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 确定订单 请求参数
 */
@Data
public class ConfirmOrderReqDTO {
    @ApiModelProperty("快递类型，1是快递 2是EMS")
    private String logisticsType="1";
    @ApiModelProperty("收货地址id，可选")
    private String receiveId;
    @Valid
    @NotNull
    @ApiModelProperty(value = "产品列表", required = true)
    private List<OrderProductInfoReqDTO> productList;
}
