/*
 * Wraps remote promotion and account calls for coupon pricing, coupon listing, trial use,
 * cancellation and ticket status updates, each guarded by a Hystrix fallback. The fallbacks pick
 * conservative results: empty lists for queries, a not-usable result for trial use, false for
 * cancellation and true, meaning failure, for ticket updates. The two list methods never return
 * null: a failed call, a missing response, a code other than "000" or null data each give an empty
 * list.
 */
package com.eldatia.order.service;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.UserTicketUpdateReqBo;
import com.eldatia.cloud.mobile.account.api.model.interfaces.AppUserTicketInterface;
import com.eldatia.cloud.promotion.interfaces.CouponsInterface;
import com.eldatia.cloud.promotion.interfaces.FullCutInterface;
import com.eldatia.cloud.promotion.model.bo.request.CancelUseCashCouponReqBO;
import com.eldatia.cloud.promotion.model.bo.request.CouponPriceRequestVo;
import com.eldatia.cloud.promotion.model.bo.request.CouponRequestVo;
import com.eldatia.cloud.promotion.model.bo.request.TryUseCashCouponReqBO;
import com.eldatia.cloud.promotion.model.bo.response.CouponOrderResVo;
import com.eldatia.cloud.promotion.model.bo.response.CouponPriceResVo;
import com.eldatia.cloud.promotion.model.bo.response.TryUseCashCouponResBO;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

@Service
public class CouponsService {

    @Autowired
    private CouponsInterface couponsInterface;

    @Autowired
    private FullCutInterface fullCutInterface;

    @Autowired
    private AppUserTicketInterface appUserTicketInterface;

    @HystrixCommand(fallbackMethod = "queryCouponPriceFallback")
    public List<CouponPriceResVo> queryCouponPrice(CouponPriceRequestVo couponPriceRequestVo) {
        // The response is used only when it exists, carries result code "000" and has non-null
        // data. In every other case callers get an empty list they can iterate without null
        // checks.
        JsonResult<List<CouponPriceResVo>> result = fullCutInterface.queryCouponPrice(couponPriceRequestVo);
        if (result != null && "000".equals(result.getResult()) && result.getData() != null) {
            return result.getData();
        }

        return Collections.emptyList();
    }

    /**
     * 改変用户卡劵信息
     *
     * @param userTicketUpdateReqBo
     * @return false 成功  true失败
     */
    @HystrixCommand(fallbackMethod = "changeTicketStatusFallback")
    public boolean changeTicketStatus(List<UserTicketUpdateReqBo> userTicketUpdateReqBo) {
        // Note the inverted result: true means failure. A null response counts as success (false),
        // while the fallback returns true, so a call that never reached the service reads as failure.
        JsonResult jsonResult = appUserTicketInterface.updateUserTicketStatus(userTicketUpdateReqBo);

        // For example, a response with any code other than "000" returns true, and code "000"
        // returns false.
        return jsonResult != null && !"000".equals(jsonResult.getResult()) ? true : false;
    }

    @HystrixCommand(fallbackMethod = "listCouponOrderFallback")
    public @NotNull
    List<CouponOrderResVo> listCouponOrder(@RequestBody CouponRequestVo conCouponRequestVo) {
        // Applies the same acceptance rule as queryCouponPrice. Every path, including the
        // fallback, returns a list, which matches the @NotNull annotation.
        JsonResult<List<CouponOrderResVo>> result = fullCutInterface.listCouponOrder(conCouponRequestVo);

        if (result != null && "000".equals(result.getResult()) && result.getData() != null) {

            return result.getData();
        }

        return Collections.emptyList();
    }

    /**
     * 订单是否可用优惠卷信息
     *
     * @param tryUseCashCouponReqBO 对象 {@link TryUseCashCouponReqBO}
     * @return true为可用 false为不可用 {@link TryUseCashCouponResBO}
     */

    @HystrixCommand(fallbackMethod = "tryUseCashCouponFallback")
    public TryUseCashCouponResBO tryUseCashCoupon(TryUseCashCouponReqBO tryUseCashCouponReqBO) {

        // The remote result is returned as is, with no check of its contents; only a failed call
        // triggers the fallback.
        return couponsInterface.tryUseCashCoupon(tryUseCashCouponReqBO);
    }

    /**
     * 取消使用优惠卷
     *
     * @param cancelUseCashCouponReqBO 对象 {@link CancelUseCashCouponReqBO}
     * @return true 成功 false 失败
     */
    @HystrixCommand(fallbackMethod = "cancelUseCashCouponFallback")
    public boolean cancelUseCashCoupon(CancelUseCashCouponReqBO cancelUseCashCouponReqBO) {
        // Returns the remote boolean directly. The fallback reports false, so a failed call reads
        // as not cancelled.
        return couponsInterface.cancelUseCashCoupon(cancelUseCashCouponReqBO);
    }

    public boolean cancelUseCashCouponFallback(CancelUseCashCouponReqBO cancelUseCashCouponReqBO) {
        return false;
    }

    private TryUseCashCouponResBO tryUseCashCouponFallback(TryUseCashCouponReqBO tryUseCashCouponReqBO) {

        // Builds a result that blocks coupon use: no order info, useCoupons false and an empty
        // rule string.
        return new TryUseCashCouponResBO().setOrderInfoList(Collections.emptyList()).setUseCoupons(false)
                .setCouponsRule("");
    }

    private List<CouponOrderResVo> listCouponOrderFallback(CouponRequestVo conCouponRequestVo) {

        return Collections.emptyList();
    }

    private boolean changeTicketStatusFallback(List<UserTicketUpdateReqBo> userTicketUpdateReqBo) {
        return true;
    }

    private List<CouponPriceResVo> queryCouponPriceFallback(CouponPriceRequestVo couponPriceRequestVo) {
        return Collections.emptyList();
    }

}
