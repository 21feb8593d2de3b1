/*
 * Names the user, shop and SKU to add to the shopping cart.
 */
package com.eldatia.order.api.module.request.unity;

import lombok.Data;

/**
 * 加入购物车 参数
 */
@Data
public class UnityAddCarReqDTO {
    private String userId;
    private String shopId;
    private String skuId;
}
