package com.eldatia.cloud.promotion.model.dto;

import lombok.Data;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the share state of an order
 * product.
 */
@Data
public class GetShareInfoResDTO {

    private ProductShareInfo productShareInfo;
}
