/*
 * Order count request filtering by shop type, shop id, order status and logistics status, all held
 * as strings.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import lombok.Data;

@Data
public class ShoptypeOrderCountReqVo {
    /* 商家类型 */
    private String shopType;
    /* 商家Id */
    private String shopId;
    /* 订单状态 */
    private String orderStatus;
    /* 物流状态 */
    private String productStatus;
}
