/*
 * Describes one sku in a cancellation request, pairing the mobile-side skuId with the store
 * product code, the merge code and the sub-order id. MobileOrderCancelVo holds a list of these.
 * The accessors only get and set the four fields, with no validation or derived values.
 */
package com.eldatia.order.helper.bo;

public class MobileSkuReVo {
    /**
     * 移动端的商品id
     */
    private  String skuId;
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

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
