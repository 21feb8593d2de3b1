package com.eldatia.cloud.search.model.bo.request;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the search service's API module: the product ids to look up and the province whose prices apply.
 */
@Data
public class CommodityListReqBo {

    private List<String> productIds;
    private String provinceCode;
}
