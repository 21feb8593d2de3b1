/*
 * Names the order to update by numeric id; if unset, it reads 0.
 */
package com.eldatia.order.api.module.request;

public class OrderUpdateReqVo {
    long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
