package com.eldatia.cloud.promotion.model.bo.response;

import com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response.IsPromotionProductReqDTO;
import lombok.Data;

import java.util.List;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the SKUs to check for E-card
 * promotion.
 */
@Data
public class QueryIsPromotionProductReqBO {

    private List<IsPromotionProductReqDTO> requestParam;
}
