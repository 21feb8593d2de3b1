package com.eldatia.cloud.promotion.model.dto.freeInvite.request;

import lombok.Data;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the free-take order to look up.
 */
@Data
public class GetStatusReqDTO {

    private Long orderCode;
    private String saleType;
}
