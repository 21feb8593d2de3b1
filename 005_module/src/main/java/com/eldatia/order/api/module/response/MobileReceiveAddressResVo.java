package com.eldatia.order.api.module.response;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class MobileReceiveAddressResVo {
}
