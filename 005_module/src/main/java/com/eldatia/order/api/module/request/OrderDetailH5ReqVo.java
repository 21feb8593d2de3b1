/*
 * Looks up order detail by a draw code string instead of a numeric order id.
 */
package com.eldatia.order.api.module.request;

public class OrderDetailH5ReqVo {
    String drawCode;

    public String getDrawCode() {
        return drawCode;
    }

    public void setDrawCode(String drawCode) {
        this.drawCode = drawCode;
    }
}
