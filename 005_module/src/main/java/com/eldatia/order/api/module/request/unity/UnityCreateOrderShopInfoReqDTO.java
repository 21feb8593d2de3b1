package com.eldatia.order.api.module.request.unity;

import lombok.Data;

/**
 * 下单店铺信息
 */
@Data
public class UnityCreateOrderShopInfoReqDTO {
}
