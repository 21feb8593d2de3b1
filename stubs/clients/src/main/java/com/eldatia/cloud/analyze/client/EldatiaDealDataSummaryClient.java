/*
 * Feign interface posting the report request to analyze-api; the Hystrix fallback returns null
 * instead of a JsonResult.
 */
package com.eldatia.cloud.analyze.client;

import com.eldatia.cloud.analyze.model.EldatiaDealDataSummaryReqVo;
import com.eldatia.cloud.analyze.model.EldatiaDealDataSummaryResVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the analyze service's API module (analyze-api): the conversion report (views, visitors, paying users a day).
 */
@FeignClient(name = "analyze-api", fallback = EldatiaDealDataSummaryClient.Fallback.class)
public interface EldatiaDealDataSummaryClient {

    @RequestMapping(method = RequestMethod.POST, value = "/analyze/eldatiaDealDataSummary/dealData")
    JsonResult<EldatiaDealDataSummaryResVo> listEldatiaDealDataSummary(@RequestBody EldatiaDealDataSummaryReqVo reqVo);

    /** When the service cannot be reached (with feign.hystrix.enabled): no reply (null). */
    @Component
    class Fallback implements EldatiaDealDataSummaryClient {

        @Override
        public JsonResult<EldatiaDealDataSummaryResVo> listEldatiaDealDataSummary(EldatiaDealDataSummaryReqVo reqVo) {
            return null;
        }
    }
}
