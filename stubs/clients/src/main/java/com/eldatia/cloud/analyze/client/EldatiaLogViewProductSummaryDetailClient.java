/*
 * Feign interface posting the product view query to analyze-api; the Hystrix fallback returns null
 * instead of a JsonResult.
 */
package com.eldatia.cloud.analyze.client;

import com.eldatia.cloud.analyze.model.EldatiaLogViewProductSummaryDetailReqVo;
import com.eldatia.cloud.analyze.model.EldatiaLogViewProductSummaryDetailResVo;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the analyze service's API module (analyze-api): the product views (PV, UV) from the view log.
 */
@FeignClient(name = "analyze-api", fallback = EldatiaLogViewProductSummaryDetailClient.Fallback.class)
public interface EldatiaLogViewProductSummaryDetailClient {

    @RequestMapping(method = RequestMethod.POST, value = "/analyze/eldatiaLogViewProductSummaryDetail/pvuvSummary")
    JsonResult<EldatiaLogViewProductSummaryDetailResVo> listEldatiaProductDetailViewPVUVSummary(@RequestBody EldatiaLogViewProductSummaryDetailReqVo reqVo);

    /** When the service cannot be reached (with feign.hystrix.enabled): no reply (null). */
    @Component
    class Fallback implements EldatiaLogViewProductSummaryDetailClient {

        @Override
        public JsonResult<EldatiaLogViewProductSummaryDetailResVo> listEldatiaProductDetailViewPVUVSummary(EldatiaLogViewProductSummaryDetailReqVo reqVo) {
            return null;
        }
    }
}
