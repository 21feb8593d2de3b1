package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

/**
 * 外部订单收货地址
 */
@Data
public class OrderReceiveAddress {
}
