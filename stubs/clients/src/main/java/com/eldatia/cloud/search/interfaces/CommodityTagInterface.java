package com.eldatia.cloud.search.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.search.model.bo.request.CommodityTagReqBo;
import com.eldatia.cloud.search.model.bo.response.CommodityTagListResBo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the search service's API module (com.eldatia.cloud.search): product tags.
 */
@FeignClient(value = "search-api")
public interface CommodityTagInterface {

    String PREFIX = "/search/inner/commodityTag";

    @RequestMapping(value = PREFIX + "/isAdvancePresale", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<CommodityTagListResBo>> isAdvancePresale(@RequestBody List<CommodityTagReqBo> reqBos);
}
