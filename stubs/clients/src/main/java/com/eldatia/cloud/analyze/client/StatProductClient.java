/*
 * Feign interface posting a creation-date range for a product count; the Hystrix fallback returns
 * null, not a JsonResult.
 */
package com.eldatia.cloud.analyze.client;

import com.eldatia.cloud.analyze.model.CountResVo;
import com.eldatia.cloud.analyze.model.ListStatProductReqVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the analyze service's API module (analyze-api): the products' statistics.
 */
@FeignClient(name = "analyze-api", fallback = StatProductClient.Fallback.class)
public interface StatProductClient {

    /** The number of products created from createDateFrom to createDateTo. */
    @RequestMapping(method = RequestMethod.POST, value = "/analyze/statProduct/countStatProduct")
    JsonResult<CountResVo> countStatProduct(@RequestBody ListStatProductReqVo reqVo);

    /** When the service cannot be reached (with feign.hystrix.enabled): no reply (null). */
    @Component
    class Fallback implements StatProductClient {

        @Override
        public JsonResult<CountResVo> countStatProduct(ListStatProductReqVo reqVo) {
            return null;
        }
    }
}
