package com.eldatia.order.api.module.bo.request;

import lombok.Data;

/**
 * 店铺订单统计 参数
 */
@Data
public class ShopInfoBo {
}
