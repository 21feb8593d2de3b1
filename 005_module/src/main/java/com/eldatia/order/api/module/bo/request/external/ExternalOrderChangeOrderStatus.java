package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

/**
 * 三方订单状态变更 参数
 */
@Data
public class ExternalOrderChangeOrderStatus {
}
