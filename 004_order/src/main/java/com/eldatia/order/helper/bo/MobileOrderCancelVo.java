/*
 * Carries an order cancellation request: the order number plus two ways to name the goods, plain
 * skuId strings and MobileSkuReVo records. Accessors only store and return the references, with no
 * checks.
 */
package com.eldatia.order.helper.bo;

import java.util.List;

/**
 * 订单取消参数封装
 *
 *
 */
public class MobileOrderCancelVo {

    /**
     * 订单号
     */
    private String appOrderId;

    /**
     * 订单添加商品时生成的skuId
     */
    private List<String> skuIds;

    /**
     * Each entry pairs a skuId with its store code, merge code and sub-order id.
     */
    private List<MobileSkuReVo> sku;


    public String getAppOrderId() {
        return appOrderId;
    }

    public void setAppOrderId(String appOrderId) {
        this.appOrderId = appOrderId;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }

    public List<MobileSkuReVo> getSku() {
        return sku;
    }

    public void setSku(List<MobileSkuReVo> sku) {
        this.sku = sku;
    }
}
