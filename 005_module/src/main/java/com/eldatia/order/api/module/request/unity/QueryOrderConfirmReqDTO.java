/*
 * Request carrying the key that fetches stored order data for confirmation.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class QueryOrderConfirmReqDTO {
    @NotEmpty(message = "订单数据key不能为空")
    @ApiModelProperty("订单数据获取key")
    private String key;

    @ApiModelProperty("收货地址id")
    private String receiveId;
}
