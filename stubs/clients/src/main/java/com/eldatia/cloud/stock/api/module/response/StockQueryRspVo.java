package com.eldatia.cloud.stock.api.module.response;

import lombok.Data;

/**
 * Stand-in for the stock service's API module (com.eldatia.cloud.stock.api): the stock of a SKU of a shop.
 */
@Data
public class StockQueryRspVo {

    private String shopId;
    private String skuId;
    private Integer count;
}
