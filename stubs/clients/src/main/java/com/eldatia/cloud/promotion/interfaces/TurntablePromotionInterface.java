package com.eldatia.cloud.promotion.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.promotion.model.dto.promotion.platform.turntable.response.ActivityInfoResDto;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the turntable activity.
 */
@FeignClient(value = "promotion")
public interface TurntablePromotionInterface {

    String PREFIX = "/promotion/inner/turntable";

    @RequestMapping(value = PREFIX + "/getActivityInfoByShopId", method = RequestMethod.GET)
    JsonResult<ActivityInfoResDto> getActivityInfoByShopId(@RequestParam("shopId") String shopId);
}
