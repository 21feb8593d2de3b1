package com.eldatia.cloud.promotion.model.bo.request;

import stubs.clients.PassThrough;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): a coupon request built by the
 * order service's callers (fields passed through, see PassThrough).
 */
public class CouponPriceRequestVo extends PassThrough {
}
