package com.eldatia.cloud.mobile.account.api.model.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.NewUserTicketReqBo;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the mobile account service's API module: the users' tickets.
 */
@FeignClient("mobile-account")
public interface AppUserTicketInterface {

    /** Gives the user new-user tickets; "000" when done. */
    @RequestMapping(method = RequestMethod.POST, value = "/account/inner/ticket/reissueTicket")
    JsonResult reissueTicket(@RequestBody NewUserTicketReqBo reqBo);
}
