package com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response;

import lombok.Data;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): one SKU to check.
 */
@Data
public class IsPromotionProductReqDTO {

    private String skuId;
}
