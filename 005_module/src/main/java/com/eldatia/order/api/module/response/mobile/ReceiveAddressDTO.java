package com.eldatia.order.api.module.response.mobile;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class ReceiveAddressDTO {
}
