package com.eldatia.cloud.stock.api.module.response;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the stock service's API module (com.eldatia.cloud.stock.api): the stock transaction opened, and the
 * SKUs that could not be locked.
 */
@Data
public class StockUpdateTransactionRspVo {

    private String transactionId;
    private List<UpdateTransactionSku> failList;

    @Data
    public static class UpdateTransactionSku {

        private boolean success;
        private String skuId;
        private String shopId;
        private String productId;
        private Integer count;
        private Integer leaveCount;
    }
}
