/*
 * Exposes customer-service reissue records over HTTP under /apis/accountHelpdeskReissueLog. Each
 * handler forwards its body or path variable to AccountHelpdeskReissueLogService and wraps
 * whatever comes back in a JsonResult with code "000" and a fixed success message. The controller
 * adds no checks or state of its own. A service call that throws reaches Spring's exception
 * resolvers instead of producing a "000" result.
 */
package com.eldatia.cloud.osys.api;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.local.AccountHelpdeskReissueLogService;
import com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog.AddAccountHelpdeskReissueLogReqDTO;
import com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog.SearchAccountHelpdeskReissueLogListByPageReqDTO;
import com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog.SubtractAccountHelpdeskReissueLogReqDTO;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog.GetAccountHelpdeskReissueLogDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog.ListAccountHelpdeskReissueLogHistoriesResDTO;
import com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog.SearchAccountHelpdeskReissueLogListByPageResDTO;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.hibernate.validator.constraints.NotEmpty;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 客服补发记录 前端控制器
 * </p>
 *
 */
@Api(tags = "客服补发接口")
@RestController
@RequestMapping("/apis/accountHelpdeskReissueLog")
public class AccountHelpdeskReissueLogController {

    /**
     * The only collaborator; every endpoint delegates to it.
     */
    @Autowired
    private AccountHelpdeskReissueLogService accountHelpdeskReissueLogService;

    /**
     * The jsessionid header is only declared for Swagger here; nothing in this method reads it.
     */
    @ApiOperation("搜索客服补发列表")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/search", method = RequestMethod.POST)
    @NotNull
    public JsonResult<PageResult<SearchAccountHelpdeskReissueLogListByPageResDTO>> searchAccountHelpdeskReissueLogListByPage(@RequestBody SearchAccountHelpdeskReissueLogListByPageReqDTO reqDTO) {
        // The whole DTO goes to the service as the filter, and its page index and page size are
        // also passed as separate arguments.
        PageResult<SearchAccountHelpdeskReissueLogListByPageResDTO> pageResult = accountHelpdeskReissueLogService.searchAccountHelpdeskReissueLogListByPage(reqDTO, reqDTO.getPageIndex(), reqDTO.getPageSize());
        // The raw JsonResult constructor is used, so the compiler does not check the declared
        // generic response type.
        return new JsonResult("000", "搜索客服补发列表成功！", pageResult);
    }

    @ApiOperation("获取补发类型列表")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/reissueType/list", method = RequestMethod.GET)
    @NotNull
    public JsonResult<List<KeyValue<Integer, String>>> listAccountHelpdeskReissueLogReissueType() {
        // Reissue types come back as key/value pairs with an Integer key and a String label.
        List<KeyValue<Integer, String>> list = accountHelpdeskReissueLogService.listAccountHelpdeskReissueLogReissueType();
        return new JsonResult("000", "获取补发类型列表成功！", list);
    }

    @ApiOperation("获取补发历史列表")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/history/{reissueId}", method = RequestMethod.GET)
    @NotNull
    public JsonResult<List<ListAccountHelpdeskReissueLogHistoriesResDTO>> listAccountHelpdeskReissueLogHistories(@PathVariable @NotEmpty String reissueId) {
        // Returns the history entries for one reissue id; @NotEmpty on the path variable declares
        // that the id must not be empty.
        List<ListAccountHelpdeskReissueLogHistoriesResDTO> list = accountHelpdeskReissueLogService.listAccountHelpdeskReissueLogHistories(reissueId);
        return new JsonResult("000", "获取补发历史列表成功！", list);
    }

    @ApiOperation("根据手机号获取用户昵称")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/getNickNameByPhone/{phone}", method = RequestMethod.GET)
    public JsonResult<String> getNickNameByPhone(@PathVariable @NotEmpty String phone) {
        // Looks up a nickname for the given phone number, and whatever the service returns, null
        // included, becomes the result data.
        String nickName = accountHelpdeskReissueLogService.getNickNameByPhone(phone);
        return new JsonResult("000", "获取用户昵称成功！", nickName);
    }

    @ApiOperation("查看客服补发详情")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/detail/{reissueId}", method = RequestMethod.GET)
    public JsonResult<GetAccountHelpdeskReissueLogDetailResDTO> getAccountHelpdeskReissueLogDetail(@PathVariable @NotEmpty String reissueId) {
        // The detail of one reissue record, looked up by its id and returned unchanged as the
        // result data.
        GetAccountHelpdeskReissueLogDetailResDTO accountHelpdeskReissueLogDetail = accountHelpdeskReissueLogService.getAccountHelpdeskReissueLogDetail(reissueId);
        return new JsonResult("000", "查看客服补发详情成功！", accountHelpdeskReissueLogDetail);
    }

    @ApiOperation("添加客服补发")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @NotNull
    public JsonResult<String> addAccountHelpdeskReissueLog(@RequestBody AddAccountHelpdeskReissueLogReqDTO reqDTO) {
        // The service creates the record and returns its id, which a client can then pass to the
        // detail and history endpoints.
        String reissueId = accountHelpdeskReissueLogService.addAccountHelpdeskReissueLog(reqDTO);
        return new JsonResult("000", "添加客服补发成功！", reissueId);
    }

    /**
     * Shares the Java name addAccountHelpdeskReissueLog with the add handler and is overloaded by
     * its parameter type. The /subtract mapping and the subtract service call are what set it
     * apart.
     */
    @ApiOperation("扣除客服补发")
    @ApiImplicitParams(value = {@ApiImplicitParam(value = "jsessionid", name = "jsessionid", required = true, dataType = "string", paramType = "header")})
    @RequestMapping(value = "/subtract", method = RequestMethod.POST)
    @NotNull
    public JsonResult<String> addAccountHelpdeskReissueLog(@RequestBody SubtractAccountHelpdeskReissueLogReqDTO reqDTO) {
        // As with add, the service returns a reissue id, which is sent back as the result data.
        String reissueId = accountHelpdeskReissueLogService.subtractAccountHelpdeskReissueLog(reqDTO);
        return new JsonResult("000", "扣除客服补发成功！", reissueId);
    }

}
