package com.eldatia.order.api.module.request.unity;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class UnityReceiveVo {
}
