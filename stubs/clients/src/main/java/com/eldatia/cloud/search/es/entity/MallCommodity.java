package com.eldatia.cloud.search.es.entity;

import lombok.Data;

/**
 * Stand-in for the search service's API module: the indexed commodity.
 */
@Data
public class MallCommodity {

    private String productId;
}
