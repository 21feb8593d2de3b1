package com.eldatia.cloud.stock.api.module.response;

import stubs.clients.PassThrough;

/**
 * Stand-in for the stock service's API module (com.eldatia.cloud.stock.api): the stock of a SKU in a province
 * (fields passed through, see PassThrough).
 */
public class ProvinceStockQueryRspVo extends PassThrough {
}
