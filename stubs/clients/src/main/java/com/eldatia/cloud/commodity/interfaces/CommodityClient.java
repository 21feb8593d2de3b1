/*
 * Feign interface to commodity with no fallback. Product and SKU id lists go as JSON bodies by
 * POST, and product and SKU codes go as GET query parameters.
 */
package com.eldatia.cloud.commodity.interfaces;

import com.eldatia.cloud.commodity.model.NewMallCommoditySkuVo;
import com.eldatia.cloud.commodity.model.NewMallCommodityVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the commodity service's API module (com.eldatia.cloud.commodity): products and SKUs.
 */
@FeignClient(value = "commodity")
public interface CommodityClient {

    String PREFIX = "/commodity/inner/commodity";

    @RequestMapping(value = PREFIX + "/queryByProductIds", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<NewMallCommodityVo>> queryByProductIds(@RequestBody List<String> productIds);

    @RequestMapping(value = PREFIX + "/queryShoppingCarCommodityByProductIds", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<NewMallCommodityVo>> queryShoppingCarCommodityByProductIds(@RequestBody List<String> productIds);

    @RequestMapping(value = PREFIX + "/queryBySkuIds", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<NewMallCommoditySkuVo>> queryBySkuIds(@RequestBody List<String> skuIds);

    @RequestMapping(value = PREFIX + "/queryByProductCode", method = RequestMethod.GET)
    JsonResult<List<NewMallCommoditySkuVo>> queryByProductCode(@RequestParam("productCode") String productCode);

    @RequestMapping(value = PREFIX + "/queryBySkuCode", method = RequestMethod.GET)
    JsonResult<NewMallCommoditySkuVo> queryBySkuCode(@RequestParam("skuCode") String skuCode);
}
