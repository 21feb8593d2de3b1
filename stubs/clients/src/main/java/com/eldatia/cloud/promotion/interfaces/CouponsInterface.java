package com.eldatia.cloud.promotion.interfaces;

import com.eldatia.cloud.promotion.model.bo.request.CancelUseCashCouponReqBO;
import com.eldatia.cloud.promotion.model.bo.request.TryUseCashCouponReqBO;
import com.eldatia.cloud.promotion.model.bo.response.TryUseCashCouponResBO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): cash coupons of orders.
 */
@FeignClient(value = "promotion")
public interface CouponsInterface {

    String PREFIX = "/promotion/inner/coupons";

    @RequestMapping(value = PREFIX + "/tryUseCashCoupon", method = RequestMethod.POST, consumes = "application/json")
    TryUseCashCouponResBO tryUseCashCoupon(@RequestBody TryUseCashCouponReqBO reqBO);

    @RequestMapping(value = PREFIX + "/cancelUseCashCoupon", method = RequestMethod.POST, consumes = "application/json")
    boolean cancelUseCashCoupon(@RequestBody CancelUseCashCouponReqBO reqBO);
}
