package com.eldatia.cloud.promotion.model.dto.promotion;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the products whose warehouse
 * promotions are asked.
 */
@Data
public class GetPromotionProductDataReqDTO {

    private List<ProductInfo> productInfos;

    @Data
    public static class ProductInfo {

        private String productId;
        private String skuId;
        private String shopId;
        private String subShopId;
        private Integer shopType;
        private Integer promotionType;
        private String provinceCode;
    }
}
