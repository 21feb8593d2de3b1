package com.eldatia.cloud.search.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.search.es.entity.MallCommodity;
import com.eldatia.cloud.search.model.bo.request.CommodityListReqBo;
import com.eldatia.cloud.search.model.bo.response.CommodityListResBo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the search service's API module (service search-api): commodity lookups by product id.
 */
@FeignClient("search-api")
public interface CommodityInterface {

    /** 通过商品id获取商品 */
    @RequestMapping(value = "search-api/inner/commodity/getProductByIds", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<MallCommodity>> getProductByIds(@RequestBody List<String> productIds);

    /** 通过商品id获取商品列表（价格、活动价、销售收益），按省份编码取价 */
    @RequestMapping(value = "search-api/inner/commodity/getProductListByIdsV2", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<CommodityListResBo>> getProductListByIdsV2(@RequestBody CommodityListReqBo commodityListReqBo);
}
