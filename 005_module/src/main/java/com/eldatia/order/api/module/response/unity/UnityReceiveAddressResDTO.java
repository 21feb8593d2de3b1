package com.eldatia.order.api.module.response.unity;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class UnityReceiveAddressResDTO {
}
