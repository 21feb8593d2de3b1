package com.eldatia.order.api.module.consts;

/**
 * @Description 团购常量值
 */
public interface GrouponConst {

    /**团购店铺标识*/
    String GROUP_SHOP = "grouponShop";

    /* 通用标识 */
    String COMMON = "common";
}
