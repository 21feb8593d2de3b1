package com.eldatia.cloud.promotion.model.dto.promotion;

import stubs.clients.PassThrough;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): a cloud-shop price request
 * (fields passed through, see PassThrough).
 */
public class GetCloudShopPriceReqDTO extends PassThrough {
}
