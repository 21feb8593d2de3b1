package com.eldatia.order.api.module.bo.response.external;

import lombok.Data;

/**
 * 三方下单结果
 */
@Data
public class CreateExternalOrderResult {
}
