package com.eldatia.cloud.mobile.account.api.model.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.CreateEarningRuleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.QueryEarningRuleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.QueryEarningRuleSingleReqDTO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.QueryEarningRuleResDTO;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the mobile account service's API module: the mall owners' earning rules.
 */
@FeignClient("mobile-account")
public interface OwnerEarningInterface {

    /** The rules whose fields equal the fields given in the query. */
    @RequestMapping(method = RequestMethod.POST, value = "/account/inner/ownerEarning/queryEarningRuleList")
    JsonResult<List<QueryEarningRuleResDTO>> queryUserAccountInfo(@RequestBody QueryEarningRuleReqDTO reqDTO);

    @RequestMapping(method = RequestMethod.POST, value = "/account/inner/ownerEarning/updateEarningRule")
    JsonResult updateEarningRule(@RequestBody QueryEarningRuleResDTO reqDTO);

    @RequestMapping(method = RequestMethod.POST, value = "/account/inner/ownerEarning/createEarningRule")
    JsonResult createEarningRule(@RequestBody CreateEarningRuleReqDTO reqDTO);

    @RequestMapping(method = RequestMethod.POST, value = "/account/inner/ownerEarning/queryEarningRule")
    JsonResult queryEarningRule(@RequestBody QueryEarningRuleSingleReqDTO reqDTO);
}
