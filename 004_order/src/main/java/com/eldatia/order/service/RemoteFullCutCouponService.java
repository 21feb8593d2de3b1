/*
 * Queries the promotion service for full-cut coupons available in a cart and the account service
 * for which coupons a user has already used. getCouponStatus is the main path. For each requested
 * coupon id, it asks which of those ids are used and marks each one "1" if used or "0" if not. A
 * failed status lookup is turned into an empty used list, so every coupon is then reported "0".
 */
package com.eldatia.order.service;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.mobile.account.api.model.bo.request.UserTicketStatusReqBo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.UserTicketStatusResBo;
import com.eldatia.cloud.mobile.account.api.model.interfaces.AppUserTicketInterface;
import com.eldatia.cloud.promotion.interfaces.FullCutInterface;
import com.eldatia.cloud.promotion.model.bo.request.CouponCartRequestVo;
import com.eldatia.cloud.promotion.model.bo.response.CouponCartResVo;
import com.eldatia.order.api.module.request.CouponStatusReqVO;
import com.eldatia.order.api.module.response.CouponStatusResDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 满减券
 **/

@Service
public class RemoteFullCutCouponService {
    /**
     * Both clients are set once through the constructor and never reassigned.
     */
    private final FullCutInterface fullCutInterface;
    private final AppUserTicketInterface appUserTicketInterface;

    @Autowired
    public RemoteFullCutCouponService(FullCutInterface fullCutInterface, AppUserTicketInterface appUserTicketInterface) {
        this.fullCutInterface = fullCutInterface;
        this.appUserTicketInterface = appUserTicketInterface;
    }

    @NotNull
    @HystrixCommand(fallbackMethod = "listCouponCartFallback")
    public List<CouponCartResVo> listCouponCart(CouponCartRequestVo couponRequestVo) {
        // A null data payload becomes an empty list. If the response itself is null, the getData
        // call throws, and the command then returns listCouponCartFallback's empty list.
        List<CouponCartResVo> data = fullCutInterface.listCouponCart(couponRequestVo).getData();
        if (data == null) {
            return Collections.emptyList();
        }
        return data;
    }

    @NotNull
    @HystrixCommand(fallbackMethod = "queryTicketStatusFallback")
    private List<String> queryTicketStatus(UserTicketStatusReqBo userTicketStatusReqBo) {
        // Returns the ticket ids the account service reports, or an empty list when the data or
        // its id list is null.
        UserTicketStatusResBo data = appUserTicketInterface.queryTicketStatus(userTicketStatusReqBo).getData();
        if (data == null || data.getTicketIds() == null) {
            return Collections.emptyList();
        }
        return data.getTicketIds();
    }

    @NotNull
    public CouponStatusResDTO getCouponStatus(CouponStatusReqVO req) {
        UserTicketStatusReqBo reqBo = new UserTicketStatusReqBo();
        List<String> couponId = req.getCouponId();

        CouponStatusResDTO resDTO = new CouponStatusResDTO();

        // A null or empty id list returns a response with no coupon info set, and makes no remote
        // call.
        if (couponId == null || couponId.isEmpty()) {
            return resDTO;
        }

        reqBo.setTicketIds(couponId);
        reqBo.setUserId(req.getUserId());

        List<String> usedTicketIds;
        try {
            // Runtime failures from the status lookup are caught here and replaced by the
            // fallback's empty list, so the loop below still runs and marks every id "0".
            usedTicketIds = queryTicketStatus(reqBo);
        } catch (RuntimeException e) {
            usedTicketIds = queryTicketStatusFallback(reqBo);
        }

        List<CouponStatusResDTO.CouponStatus> couponInfo = new ArrayList<>();
        // Keeps the request's order and duplicates: one status per requested id, "1" when it
        // appears in the used list. For example, ids [a, b] with used [b] give a=0, b=1.
        for (String id : couponId) {
            CouponStatusResDTO.CouponStatus status = new CouponStatusResDTO.CouponStatus();
            status.setCouponId(id);
            if (usedTicketIds.contains(id)) {
                status.setStatus("1");
            } else {
                status.setStatus("0");
            }
            couponInfo.add(status);
        }
        resDTO.setCouponInfo(couponInfo);
        return resDTO;
    }

    private List<CouponCartResVo> listCouponCartFallback(CouponCartRequestVo couponRequestVo) {
        return Collections.emptyList();
    }

    private List<String> queryTicketStatusFallback(UserTicketStatusReqBo userTicketStatusReqBo) {
        return Collections.emptyList();
    }
}
