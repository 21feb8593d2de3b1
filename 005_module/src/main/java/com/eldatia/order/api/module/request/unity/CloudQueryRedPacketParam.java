/*
 * Request body naming the order, by its code, whose red packets are queried.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 红包查询参数
 */
@Data
public class CloudQueryRedPacketParam implements Serializable {

    @ApiModelProperty(value = "订单数据获取key")
    private Long orderCode;
}
