/*
 * Names one order by its numeric id; if unset, the id is 0.
 */
package com.eldatia.order.api.module.request;

public class OrderDetailReqVo {
    long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
