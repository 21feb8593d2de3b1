package com.eldatia.cloud.promotion.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.promotion.model.dto.freeInvite.request.GetStatusReqDTO;
import com.eldatia.cloud.promotion.model.dto.freeInvite.response.GetStatusResDTO;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): the free-take (0元采) activity.
 */
@FeignClient(value = "promotion")
public interface FreeInvitePromotionInterface {

    String PREFIX = "/promotion/inner/freeInvite";

    @RequestMapping(value = PREFIX + "/getStatus", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<GetStatusResDTO> getStatus(@RequestBody GetStatusReqDTO reqDTO);
}
