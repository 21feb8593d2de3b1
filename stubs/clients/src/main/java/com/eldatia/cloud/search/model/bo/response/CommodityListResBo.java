package com.eldatia.cloud.search.model.bo.response;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the search service's API module: a product's price, activity price and sale earning.
 */
@Data
public class CommodityListResBo {

    private String productId;
    private BigDecimal price;
    private BigDecimal activityPrice;
    private BigDecimal saleEarning;
}
