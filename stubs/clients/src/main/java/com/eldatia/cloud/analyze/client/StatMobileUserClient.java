/*
 * Feign interface posting a creation-date range for a user count; the Hystrix fallback returns
 * null, not a JsonResult.
 */
package com.eldatia.cloud.analyze.client;

import com.eldatia.cloud.analyze.model.CountResVo;
import com.eldatia.cloud.analyze.model.ListStatMobileUserReqVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the analyze service's API module (analyze-api): the mobile users' statistics.
 */
@FeignClient(name = "analyze-api", fallback = StatMobileUserClient.Fallback.class)
public interface StatMobileUserClient {

    /** The number of mobile users created from createDateFrom to createDateTo. */
    @RequestMapping(method = RequestMethod.POST, value = "/analyze/statMobileUser/countStatMobileUser")
    JsonResult<CountResVo> countStatMobileUser(@RequestBody ListStatMobileUserReqVo reqVo);

    /** When the service cannot be reached (with feign.hystrix.enabled): no reply (null). */
    @Component
    class Fallback implements StatMobileUserClient {

        @Override
        public JsonResult<CountResVo> countStatMobileUser(ListStatMobileUserReqVo reqVo) {
            return null;
        }
    }
}
