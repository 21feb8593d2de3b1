/*
 * Exposes the frozen-account side of risk control under apis/account: freeze or unfreeze an
 * account, search the frozen list by phone, add entries to it, check a batch of phones against it,
 * and page through an operation log. Each handler hands its request body to the shared
 * AccountService and returns that service's JsonResult unchanged, so validation and persistence
 * happen there. The sessionId header appears only in the Swagger metadata of the two write
 * endpoints; nothing in these handlers reads it.
 */
package com.eldatia.cloud.osys.api.account;

import com.github.pagehelper.PageInfo;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsGetListReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsInsertReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsUpdateReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.OperationDataVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountInfoListResVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.CheckFrozenAssetsResVo;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.account.AccountService;
import com.eldatia.cloud.osys.model.vo.request.UserReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 风控
 *
 */
@RestController
@Api(value = "apis/account", tags = "风控管理[冻结]")
@RequestMapping("apis/account")
public class FrozenAssetsController extends OSysBaseController {
    @Autowired
    private AccountService accountService;


    /**
     * 风控管理-账号与订单管理 冻结/解冻账号
     *
     * @param reqVo 请求参数
     * @return JsonResult
     */
    @ApiOperation(value = "[冻结]冻结/解冻账号")
    @ApiImplicitParam(paramType = "header", name = "sessionId", dataType = "String", required = true,
            value = "sessionId")
    @RequestMapping(value = "frozenAssets", method = RequestMethod.POST)
    public JsonResult frozenAssets(@RequestBody FrozenAssetsUpdateReqVo reqVo) {
        // The same endpoint both freezes and unfreezes; which one happens is decided by the
        // request's contents inside AccountService.updateAccount.
        return accountService.updateAccount(reqVo);
    }


    /**
     * 风控管理-账号与订单管理 根据手机号查询账号信息结果(冻结账户名单内)
     *
     * @param reqVo 请求参数
     * @return JsonResult
     */
    @ApiOperation(value = "[冻结]根据手机号查询账号信息(冻结账户名单内)")
    @RequestMapping(value = "searchAccountList", method = RequestMethod.POST)
    public JsonResult<PageInfo<AccountInfoListResVo>> getAccountLists(@RequestBody FrozenAssetsGetListReqVo reqVo) {
        // Paging and phone matching are done by the service, which returns the PageInfo already
        // wrapped.
        return accountService.searchAccountList(reqVo);
    }

    /**
     * 风控管理-账号与订单管理 冻结名单中的 添加到冻结名单
     *
     * @param reqVo 请求参数
     * @return JsonResult
     */
    @ApiOperation(value = "[冻结]添加到冻结名单")
    @ApiImplicitParam(paramType = "header", name = "sessionId", dataType = "String", required = true,
            value = "sessionId")
    @RequestMapping(value = "insertList", method = RequestMethod.POST)
    public JsonResult insertList(@RequestBody FrozenAssetsInsertReqVo reqVo) {
        // Adding to the frozen list is delegated whole, including any handling of phones already
        // on it.
        return accountService.insertList(reqVo);
    }

    /**
     * 检查手机号是否在冻结名单中
     */
    @ApiOperation(value = "[冻结]检查手机号是否在冻结名单中")
    @RequestMapping(value = "checkFrozenAssetsByPhones", method = RequestMethod.POST)
    public JsonResult<List<CheckFrozenAssetsResVo>> checkFrozenAssetsByPhones(@RequestBody List<String> phones) {
        // The body is a bare JSON array of phone strings, and the service returns one check result
        // per phone as it decides.
        return accountService.checkFrozenAssetsByPhones(phones);
    }

    @ApiOperation(value = "[冻结]操作日志")
    @RequestMapping(value = "operationLogList", method = RequestMethod.POST)
    public JsonResult<OperationDataVo> operationLogList(@RequestBody UserReqVo reqVo) {
        // Page and pageSize arrive as strings; Integer.parseInt throws NumberFormatException on
        // null or non-numeric text, so such a request fails before the service is called.
        Integer page = Integer.parseInt(reqVo.getPage());
        Integer pageSize = Integer.parseInt(reqVo.getPageSize());
        // The service takes pageSize before page, the reverse of the parsing order above.
        return accountService.operationLogList(reqVo.getUserId(), pageSize, page);
    }
}
