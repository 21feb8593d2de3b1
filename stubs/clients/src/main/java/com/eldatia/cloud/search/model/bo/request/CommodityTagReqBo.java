package com.eldatia.cloud.search.model.bo.request;

import lombok.Data;

/**
 * Stand-in for the search service's API module (com.eldatia.cloud.search): a product in a province whose tags are
 * asked.
 */
@Data
public class CommodityTagReqBo {

    private String productId;
    private String provinceCode;
}
