package com.eldatia.order.api.module.request.unity;

import lombok.Data;

/**
 * 下单信息参数
 */
@Data
public class UnityOrderReqDTO {
}
