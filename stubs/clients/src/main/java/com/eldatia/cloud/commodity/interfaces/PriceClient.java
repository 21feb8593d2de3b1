/*
 * Feign interface with no fallback; the same CommodityPriceVo type is sent and returned.
 */
package com.eldatia.cloud.commodity.interfaces;

import com.eldatia.cloud.commodity.model.CommodityPriceVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the commodity service's API module (com.eldatia.cloud.commodity): SKU prices by province.
 */
@FeignClient(value = "commodity")
public interface PriceClient {

    String PREFIX = "/commodity/inner/price";

    @RequestMapping(value = PREFIX + "/getPrices", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<CommodityPriceVo> getPrices(@RequestBody CommodityPriceVo priceVo);
}
