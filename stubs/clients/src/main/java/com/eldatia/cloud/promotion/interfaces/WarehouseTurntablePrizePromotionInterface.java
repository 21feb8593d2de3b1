package com.eldatia.cloud.promotion.interfaces;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the turntable prizes of a
 * warehouse.
 */
@FeignClient(value = "promotion")
public interface WarehouseTurntablePrizePromotionInterface {

    String PREFIX = "/promotion/inner/warehouseTurntablePrize";

    @RequestMapping(value = PREFIX + "/getTurntablePrizeSkus", method = RequestMethod.GET)
    String[] getTurntablePrizeSkus(@RequestParam("storageId") String storageId);
}
