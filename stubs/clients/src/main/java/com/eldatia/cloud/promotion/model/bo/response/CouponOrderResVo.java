package com.eldatia.cloud.promotion.model.bo.response;

import stubs.clients.PassThrough;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): a coupon reply handed on to the
 * order service's callers (fields passed through, see PassThrough).
 */
public class CouponOrderResVo extends PassThrough {
}
