package com.eldatia.order.api.module.response.unity;

import lombok.Data;

/**
 * 各类型订单数量
 */
@Data
public class UnityQueryOrderNumResDTO {
}
