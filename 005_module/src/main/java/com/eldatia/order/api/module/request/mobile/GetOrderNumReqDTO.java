/*
 * Carries the order status whose order count is requested.
 */
package com.eldatia.order.api.module.request.mobile;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;

import lombok.Data;

@Data
public class GetOrderNumReqDTO {

    /**
     * A missing field stays 0 and passes, while any negative value is rejected.
     */
    @Min(value = 0,message = "订单状态：0：待付款\n" +
            "50：已付款\n" +
            "100：待收货\n" +
            "150：确认收货\n" +
            "200：交易关闭")
    @ApiModelProperty(value = "订单状态",required = true)
    int orderStatus;
}
