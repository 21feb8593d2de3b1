package com.eldatia.cloud.stock.api.module.request;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the stock service's API module (com.eldatia.cloud.stock.api): the SKU counts to lock in one stock
 * transaction.
 */
@Data
public class StockUpdateTransactionReqVo {

    private List<SkuInfo> skuIds;

    @Data
    public static class SkuInfo {

        private String skuId;
        private String shopId;
        private String productId;
        private Integer count;
    }
}
