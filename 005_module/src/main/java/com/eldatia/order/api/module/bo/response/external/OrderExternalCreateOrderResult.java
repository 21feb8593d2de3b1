package com.eldatia.order.api.module.bo.response.external;

import lombok.Data;

/**
 * 外部订单创建结果
 */
@Data
public class OrderExternalCreateOrderResult {
}
