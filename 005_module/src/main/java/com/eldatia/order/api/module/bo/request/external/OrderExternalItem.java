package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

/**
 * 外部订单商品
 */
@Data
public class OrderExternalItem {
}
