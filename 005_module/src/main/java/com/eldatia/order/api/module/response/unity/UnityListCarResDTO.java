package com.eldatia.order.api.module.response.unity;

import lombok.Data;

/**
 * 购物车列表
 */
@Data
public class UnityListCarResDTO {

    /**
     * 购物车商品
     */
    @Data
    public static class CarProductDTO {
    }
}
