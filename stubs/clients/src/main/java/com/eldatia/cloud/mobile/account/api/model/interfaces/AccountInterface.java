package com.eldatia.cloud.mobile.account.api.model.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.ApplyCombinedPaymentReqBO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.ApplyCombinedPaymentReqV2BO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.EmptySearchShopListReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsGetListReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsInsertReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsUpdateReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.OperationDataVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountChangeInfo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountInfoListResVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.ApplyCombinedPaymentResBO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.ApplyCombinedPaymentResV2BO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.CheckFrozenAssetsResVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.EmptySearchShopListResVo;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): user accounts
 * (balance, payments), the frozen list of accounts and its operation log, shops with orders from empty phones.
 */
@FeignClient(value = "mobile-account")
public interface AccountInterface {

    String PREFIX = "/account/inner/account";

    @RequestMapping(value = PREFIX + "/queryUserAccountInfo", method = RequestMethod.GET)
    AccountChangeInfo queryUserAccountInfo(@RequestParam("userId") String userId);

    @RequestMapping(value = PREFIX + "/updateAccount", method = RequestMethod.POST, consumes = "application/json")
    boolean updateAccount(@RequestBody AccountChangeInfo accountChangeInfo);

    @RequestMapping(value = PREFIX + "/updateAccountV2", method = RequestMethod.POST, consumes = "application/json")
    JsonResult updateAccountV2(@RequestBody AccountChangeInfo accountChangeInfo);

    @RequestMapping(value = PREFIX + "/applyCombinedPayment", method = RequestMethod.POST, consumes = "application/json")
    ApplyCombinedPaymentResBO applyCombinedPayment(@RequestBody ApplyCombinedPaymentReqBO reqBO);

    @RequestMapping(value = PREFIX + "/applyCombinedPaymentV2", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<ApplyCombinedPaymentResV2BO> applyCombinedPaymentV2(@RequestBody ApplyCombinedPaymentReqV2BO reqBO);

    @RequestMapping(value = PREFIX + "/checkPayPassword", method = RequestMethod.POST)
    boolean checkPayPassword(@RequestParam("userId") String userId, @RequestParam("payPassword") String payPassword);

    /** Puts the accounts of the phones on the frozen list (frozen). */
    @RequestMapping(value = PREFIX + "/insertList", method = RequestMethod.POST, consumes = "application/json")
    JsonResult insertList(@RequestBody FrozenAssetsInsertReqVo reqVo);

    @RequestMapping(value = PREFIX + "/searchAccountList", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<PageInfo<AccountInfoListResVo>> searchAccountList(@RequestBody FrozenAssetsGetListReqVo reqVo);

    @RequestMapping(value = PREFIX + "/frozenAssets", method = RequestMethod.POST, consumes = "application/json")
    JsonResult frozenAssets(@RequestBody FrozenAssetsUpdateReqVo reqVo);

    @RequestMapping(value = PREFIX + "/checkFrozenAssetsByPhones", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<CheckFrozenAssetsResVo>> checkFrozenAssetsByPhones(@RequestBody List<String> phones);

    @RequestMapping(value = PREFIX + "/searchEmptyList", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<PageInfo<EmptySearchShopListResVo>> searchEmptyList(@RequestBody EmptySearchShopListReqVo reqVo);

    /** Keys: page, pageSize and "refId =" (the account's user id). */
    @RequestMapping(value = PREFIX + "/operationLogList", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<OperationDataVo> operationLogList(@RequestBody Map<String, Object> query);
}
