package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

/**
 * 三方订单
 */
@Data
public class ExternalOrder {
}
