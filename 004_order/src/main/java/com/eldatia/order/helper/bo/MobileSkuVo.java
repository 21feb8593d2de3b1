/*
 * Holds the store product code, merge code and sub-order id of one sku, like MobileSkuReVo but
 * without the mobile-side skuId. It is a plain get/set bean with no checks.
 */
package com.eldatia.order.helper.bo;

public class MobileSkuVo {
    /**
     * 线下门店商品编码
     */
    private String skuCode;
    /**
     * 合并商家单号
     */
    private String mergeCode;
    /**
     * 子订单id
     */
    private String appSubOrderId;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getMergeCode() {
        return mergeCode;
    }

    public void setMergeCode(String mergeCode) {
        this.mergeCode = mergeCode;
    }

    public String getAppSubOrderId() {
        return appSubOrderId;
    }

    public void setAppSubOrderId(String appSubOrderId) {
        this.appSubOrderId = appSubOrderId;
    }
}
