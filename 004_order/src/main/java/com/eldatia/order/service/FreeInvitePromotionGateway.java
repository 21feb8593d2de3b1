/*
 * Forwards status requests to the free-invite promotion interface unchanged and returns the remote
 * JsonResult. Hystrix switches to getStatusHystrix when that call fails.
 */
package com.eldatia.order.service;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.promotion.interfaces.FreeInvitePromotionInterface;
import com.eldatia.cloud.promotion.model.dto.freeInvite.request.GetStatusReqDTO;
import com.eldatia.cloud.promotion.model.dto.freeInvite.response.GetStatusResDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 0元采活动网关层
 *
 */
@Component
public class FreeInvitePromotionGateway {
    @Autowired
    private FreeInvitePromotionInterface freeInvitePromotionInterface;
    @HystrixCommand(fallbackMethod = "getStatusHystrix")
    public JsonResult<GetStatusResDTO> getStatus(GetStatusReqDTO getStatusReqDTO) {
        return  freeInvitePromotionInterface.getStatus(getStatusReqDTO);
    }

    public JsonResult<GetStatusResDTO> getStatusHystrix(GetStatusReqDTO getStatusReqDTO) {
        // Instead of throwing, the fallback result carries code "-1", a string naming the failed
        // remote call, and null data.
        return new JsonResult("-1","freeInvitePromotionInterface.getStatus",null);
    }
}
