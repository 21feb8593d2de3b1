package com.eldatia.order.api.module.response.v2;

import lombok.Data;

/**
 * 购物车列表
 */
@Data
public class ShopCarListResV2Vo {
}
