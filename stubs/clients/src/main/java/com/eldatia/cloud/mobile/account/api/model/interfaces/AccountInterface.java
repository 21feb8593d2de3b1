package com.eldatia.cloud.mobile.account.api.model.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountChangeInfo;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the mobile account service's API module: the user account (packet money, takeable amount).
 */
@FeignClient("mobile-account")
public interface AccountInterface {

    /** The user's balances; no body (null) for a user without an account. */
    @RequestMapping(method = RequestMethod.GET, value = "/account/inner/account/queryUserAccountInfo")
    AccountChangeInfo queryUserAccountInfo(@RequestParam("userId") String userId);

    /** Applies the signed balance changes and records the change details; "000" when done. */
    @RequestMapping(method = RequestMethod.POST, value = "/account/inner/account/updateAccountV2")
    JsonResult updateAccountV2(@RequestBody AccountChangeInfo accountChangeInfo);
}
