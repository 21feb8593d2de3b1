package com.eldatia.cloud.promotion.model.dto.promotion;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the promotion of one product.
 */
@Data
public class GetPromotionProductDataResDTO {

    private String shopId;
    private String subShopId;
    private Integer promotionType;
    private BigDecimal promotionPrice;
    private Integer moq;
}
