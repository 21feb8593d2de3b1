package com.eldatia.cloud.mobile.account.api.model.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountCashReqDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountDetailListReqDto;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountDetailReqDto;
import com.eldatia.cloud.mobile.account.api.model.dto.request.WithdrawApplyReqDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountCashResDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountDetailListResDto;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountDetailResDto;
import com.eldatia.cloud.mobile.account.api.model.dto.response.WithdrawApplyInfoResDTO;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): withdraw
 * applies,
 * accounts and their change details (wallet flow).
 */
@FeignClient(value = "mobile-account")
public interface MobileUserWithdrawInterface {

    String PREFIX = "/account/inner/withdraw";

    @RequestMapping(value = PREFIX + "/list", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<PageInfo<WithdrawApplyInfoResDTO>> list(@RequestBody WithdrawApplyReqDTO reqDTO);

    @RequestMapping(value = PREFIX + "/accountList", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<PageInfo<AccountCashResDTO>> accountList(@RequestBody AccountCashReqDTO reqDTO);

    @RequestMapping(value = PREFIX + "/accountDetail", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<AccountDetailResDto> accountDetail(@RequestBody AccountDetailReqDto reqDto);

    @RequestMapping(value = PREFIX + "/accountDetailList", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<AccountDetailListResDto> accountDetailList(@RequestBody AccountDetailListReqDto reqDto);

    /** All the change details the detail list would page. */
    @RequestMapping(value = PREFIX + "/exportAccountList", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<AccountDetailListResDto.AccountDetailList>> exportAccoutList(@RequestBody AccountDetailListReqDto reqDto);
}
