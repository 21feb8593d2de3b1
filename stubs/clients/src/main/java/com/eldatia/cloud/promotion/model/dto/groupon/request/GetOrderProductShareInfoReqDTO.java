package com.eldatia.cloud.promotion.model.dto.groupon.request;

import lombok.Data;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the order whose share info is
 * asked.
 */
@Data
public class GetOrderProductShareInfoReqDTO {

    private Long orderId;
    private String userId;
}
