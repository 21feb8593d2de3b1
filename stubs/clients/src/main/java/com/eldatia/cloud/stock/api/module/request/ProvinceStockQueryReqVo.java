package com.eldatia.cloud.stock.api.module.request;

import stubs.clients.PassThrough;

/**
 * Stand-in for the stock service's API module (com.eldatia.cloud.stock.api): a stock query by province (fields
 * passed through, see PassThrough).
 */
public class ProvinceStockQueryReqVo extends PassThrough {
}
