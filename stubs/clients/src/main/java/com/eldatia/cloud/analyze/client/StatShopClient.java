/*
 * Feign interface posting a creation-date range for a shop count; the Hystrix fallback returns
 * null, not a JsonResult.
 */
package com.eldatia.cloud.analyze.client;

import com.eldatia.cloud.analyze.model.CountResVo;
import com.eldatia.cloud.analyze.model.ListStatShopReqVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the analyze service's API module (analyze-api): the shops' statistics.
 */
@FeignClient(name = "analyze-api", fallback = StatShopClient.Fallback.class)
public interface StatShopClient {

    /** The number of shops created from createDateFrom to createDateTo. */
    @RequestMapping(method = RequestMethod.POST, value = "/analyze/statShop/countStatShop")
    JsonResult<CountResVo> countStatShop(@RequestBody ListStatShopReqVo reqVo);

    /** When the service cannot be reached (with feign.hystrix.enabled): no reply (null). */
    @Component
    class Fallback implements StatShopClient {

        @Override
        public JsonResult<CountResVo> countStatShop(ListStatShopReqVo reqVo) {
            return null;
        }
    }
}
