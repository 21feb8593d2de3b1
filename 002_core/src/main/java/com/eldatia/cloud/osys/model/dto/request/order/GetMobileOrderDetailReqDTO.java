/*
 * Requests an order's details; orderId is a boxed Long, so a missing id is null and rejected by
 * NotNull when the request is validated.
 */
package com.eldatia.cloud.osys.model.dto.request.order;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 手机端订单详情
 */
@Data
public class GetMobileOrderDetailReqDTO {
    @ApiModelProperty("订单id")
    @NotNull(message = "订单id不能为空")
    private Long orderId;
}
