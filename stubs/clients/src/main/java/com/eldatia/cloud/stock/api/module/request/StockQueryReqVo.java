package com.eldatia.cloud.stock.api.module.request;

import lombok.Data;

/**
 * Stand-in for the stock service's API module (com.eldatia.cloud.stock.api): the SKU of a shop whose stock is
 * asked.
 */
@Data
public class StockQueryReqVo {

    private String shopId;
    private String skuId;
}
