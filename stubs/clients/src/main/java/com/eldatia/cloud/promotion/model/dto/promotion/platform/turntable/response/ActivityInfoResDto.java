package com.eldatia.cloud.promotion.model.dto.promotion.platform.turntable.response;

import stubs.clients.PassThrough;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the turntable activity of a
 * warehouse (fields passed through, see PassThrough).
 */
public class ActivityInfoResDto extends PassThrough {
}
