package com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response;

import lombok.Data;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): whether an E-card may pay for the
 * SKU.
 */
@Data
public class IsPromotionProductResDTO {

    private String skuId;
    private boolean promotionProduct;
}
