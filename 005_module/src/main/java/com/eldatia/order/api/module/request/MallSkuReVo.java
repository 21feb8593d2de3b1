/*
 * Describes one item of a mall order by several identifiers (sku id, retail sku code, merged code
 * and its app sub-order); MallOrderCancelVo holds a list of these.
 */
package com.eldatia.order.api.module.request;

/**
 * mall商品参数对象
 */
public class MallSkuReVo {
    // 商品ID
    private String skuId;
    // 零售商品ID
    private String skuCode;
    // 合并商品Id
    private String mergeCode;

    /**
     * Links the item to a sub-order of the app order named in MallOrderCancelVo.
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
