package com.eldatia.cloud.promotion.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.promotion.model.bo.request.CouponCartRequestVo;
import com.eldatia.cloud.promotion.model.bo.request.CouponPriceRequestVo;
import com.eldatia.cloud.promotion.model.bo.request.CouponRequestVo;
import com.eldatia.cloud.promotion.model.bo.response.CouponCartResVo;
import com.eldatia.cloud.promotion.model.bo.response.CouponOrderResVo;
import com.eldatia.cloud.promotion.model.bo.response.CouponPriceResVo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): full-cut coupons.
 */
@FeignClient(value = "promotion")
public interface FullCutInterface {

    String PREFIX = "/promotion/inner/fullCut";

    @RequestMapping(value = PREFIX + "/listCouponCart", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<CouponCartResVo>> listCouponCart(@RequestBody CouponCartRequestVo requestVo);

    @RequestMapping(value = PREFIX + "/listCouponOrder", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<CouponOrderResVo>> listCouponOrder(@RequestBody CouponRequestVo requestVo);

    @RequestMapping(value = PREFIX + "/queryCouponPrice", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<CouponPriceResVo>> queryCouponPrice(@RequestBody CouponPriceRequestVo requestVo);
}
