package com.eldatia.cloud.mobile.account.api.model.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.NewUserTicketReqBo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.UserTicketStatusReqBo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.UserTicketUpdateReqBo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.UserTicketStatusResBo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): user tickets
 * (coupons).
 */
@FeignClient(value = "mobile-account")
public interface AppUserTicketInterface {

    String PREFIX = "/account/inner/userTicket";

    /** Gives the user new-user tickets; "000" when done. */
    @RequestMapping(method = RequestMethod.POST, value = "/account/inner/ticket/reissueTicket")
    JsonResult reissueTicket(@RequestBody NewUserTicketReqBo reqBo);

    @RequestMapping(value = PREFIX + "/queryTicketStatus", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<UserTicketStatusResBo> queryTicketStatus(@RequestBody UserTicketStatusReqBo reqBo);

    @RequestMapping(value = PREFIX + "/updateUserTicketStatus", method = RequestMethod.POST, consumes = "application/json")
    JsonResult updateUserTicketStatus(@RequestBody List<UserTicketUpdateReqBo> reqBos);
}
