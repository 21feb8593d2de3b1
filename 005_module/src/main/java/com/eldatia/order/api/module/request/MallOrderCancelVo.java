/*
 * Cancellation payload for a mall order: the app order id, the sku ids involved, and per-sku
 * details used to adjust retail stock.
 */
package com.eldatia.order.api.module.request;

import java.util.List;

/**
 * 商城订单取消信息
 */
public class MallOrderCancelVo {

    private String appOrderId;

    /**
     * Plain sku id strings, kept apart from the richer sku entries below.
     */
    private List<String> skuIds;

    //零售取消订单库存修改商品信息
    private List<MallSkuReVo> sku;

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

    public List<MallSkuReVo> getSku() {
        return sku;
    }

    public void setSku(List<MallSkuReVo> sku) {
        this.sku = sku;
    }
}
