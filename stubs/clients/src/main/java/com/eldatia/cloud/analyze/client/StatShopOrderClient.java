/*
 * Feign interface with three POST calls to analyze-api. getStatShopOrderCount sends no body, and
 * the Hystrix fallback returns null from every method, so no call yields a JsonResult when it
 * falls back.
 */
package com.eldatia.cloud.analyze.client;

import com.eldatia.cloud.analyze.model.GetAggrPayOrderReqVo;
import com.eldatia.cloud.analyze.model.GetAggrPayOrderResVo;
import com.eldatia.cloud.analyze.model.GetStatShopOrderCountResVo;
import com.eldatia.cloud.analyze.model.ListAggrPayOrder2ResVo;
import com.eldatia.cloud.analyze.model.ListAggrPayOrderReqVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the analyze service's API module (analyze-api): the shop orders' statistics.
 */
@FeignClient(name = "analyze-api", fallback = StatShopOrderClient.Fallback.class)
public interface StatShopOrderClient {

    /** The number of shop orders in each state. */
    @RequestMapping(method = RequestMethod.POST, value = "/analyze/statShopOrder/getStatShopOrderCount")
    JsonResult<GetStatShopOrderCountResVo> getStatShopOrderCount();

    /** The paid orders of the days dateFrom to dateTo, summed up. */
    @RequestMapping(method = RequestMethod.POST, value = "/analyze/statShopOrder/getAggrPayOrderOverview")
    JsonResult<GetAggrPayOrderResVo> getAggrPayOrderOverview(@RequestBody GetAggrPayOrderReqVo reqVo);

    /** The paid orders and visits of each day from dateFrom to dateTo that has any. */
    @RequestMapping(method = RequestMethod.POST, value = "/analyze/statShopOrder/listAggrPayOrder2")
    JsonResult<ListAggrPayOrder2ResVo> listAggrPayOrder2(@RequestBody ListAggrPayOrderReqVo reqVo);

    /** When the service cannot be reached (with feign.hystrix.enabled): no reply (null). */
    @Component
    class Fallback implements StatShopOrderClient {

        @Override
        public JsonResult<GetStatShopOrderCountResVo> getStatShopOrderCount() {
            return null;
        }

        @Override
        public JsonResult<GetAggrPayOrderResVo> getAggrPayOrderOverview(GetAggrPayOrderReqVo reqVo) {
            return null;
        }

        @Override
        public JsonResult<ListAggrPayOrder2ResVo> listAggrPayOrder2(ListAggrPayOrderReqVo reqVo) {
            return null;
        }
    }
}
