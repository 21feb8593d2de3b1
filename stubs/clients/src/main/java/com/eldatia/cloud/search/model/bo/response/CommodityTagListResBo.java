package com.eldatia.cloud.search.model.bo.response;

import lombok.Data;

/**
 * Stand-in for the search service's API module (com.eldatia.cloud.search): the tags of a product: pre-sale
 * (result) and supermarket.
 */
@Data
public class CommodityTagListResBo {

    private Boolean result;
    private Boolean isSupermarket;
}
