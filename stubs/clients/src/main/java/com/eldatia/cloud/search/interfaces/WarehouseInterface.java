package com.eldatia.cloud.search.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.search.model.bo.request.WarehouseReqBO;
import com.eldatia.cloud.search.model.bo.response.WarehouseResBO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the search service's API module (com.eldatia.cloud.search): warehouse shops by place.
 */
@FeignClient(value = "search-api")
public interface WarehouseInterface {

    String PREFIX = "/search/inner/warehouse";

    @RequestMapping(value = PREFIX + "/getNearByShop", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<WarehouseResBO> getNearByShop(@RequestBody WarehouseReqBO reqBO);
}
