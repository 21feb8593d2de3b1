/*
 * Prices are strings, not BigDecimal.
 */
package com.eldatia.cloud.commodity.model;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the commodity service's API module (com.eldatia.cloud.commodity): the prices of SKUs in a province
 * (request and reply).
 */
@Data
public class CommodityPriceVo {

    private List<SkuPrice> skuPriceList;

    @Data
    public static class SkuPrice {

        private String skuCode;
        private String provinceCode;
        private String sellPrice;
        private String bookingPrice;
    }
}
