package com.eldatia.cloud.promotion.model.dto.freeInvite.response;

import lombok.Data;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the free-take status of an order.
 */
@Data
public class GetStatusResDTO {

    private Integer status;
}
