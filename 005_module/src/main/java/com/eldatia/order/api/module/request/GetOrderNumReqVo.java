/*
 * Request carrying one order status code; if omitted, the value stays at the int default 0.
 */
package com.eldatia.order.api.module.request;

public class GetOrderNumReqVo {
    int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
