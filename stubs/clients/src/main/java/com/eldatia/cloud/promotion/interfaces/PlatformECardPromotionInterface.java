package com.eldatia.cloud.promotion.interfaces;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.promotion.model.bo.response.QueryIsPromotionProductReqBO;
import com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response.IsPromotionProductResDTO;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): E-card promotion of platform
 * products.
 */
@FeignClient(value = "promotion")
public interface PlatformECardPromotionInterface {

    String PREFIX = "/promotion/inner/platform/ecard";

    @RequestMapping(value = PREFIX + "/isPromotionProduct", method = RequestMethod.POST, consumes = "application/json")
    Result<List<IsPromotionProductResDTO>> isPromotionProduct(@RequestBody QueryIsPromotionProductReqBO reqBO);
}
