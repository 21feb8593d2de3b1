/*
 * Serves the back-office views of user withdrawals and account cash: withdrawal lists, account
 * lists and details, withdrawal progress, order detail lookups and spreadsheet exports. Every
 * query handler logs its request as JSON through the inherited logger and then delegates to
 * MobileUserWithdrawApplyService, returning its JsonResult except for progress, which is wrapped
 * here with a success message. The export handler picks a data set and a template from exportType
 * and platformType, writes the workbook through JxlsUtil, and uses whether a file name was
 * assigned to choose between a report link and a no-data failure. File names embed the request's
 * phone, so isPlainFileName rejects any name that would reach outside the export directory.
 */
package com.eldatia.cloud.osys.api.account;

import com.github.pagehelper.PageInfo;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountCashReqDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountDetailListReqDto;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountDetailReqDto;
import com.eldatia.cloud.mobile.account.api.model.dto.request.WithdrawApplyReqDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountCashResDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountDetailListResDto;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountDetailResDto;
import com.eldatia.cloud.mobile.account.api.model.dto.response.WithdrawApplyInfoResDTO;
import com.eldatia.cloud.osys.controller.OSysBaseController;
import com.eldatia.cloud.osys.core.service.local.account.MobileUserWithdrawApplyService;
import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.eldatia.cloud.osys.model.vo.DataExportReqDto;
import com.eldatia.cloud.osys.model.vo.OrderDataExportVo;
import com.eldatia.cloud.settlement.request.GetByApplyNum;
import com.eldatia.cloud.settlement.response.CmbApplyLogVO;
import com.eldatia.order.api.module.bo.response.OrderDetailInfoRes;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户体现记录申请表
 */
@RestController
@Api(value = "/withdrawApply", tags = "用户体现记录申请表")
public class MobileUserWithdrawApplyController extends OSysBaseController {
    @Autowired
    private MobileUserWithdrawApplyService mobileuserwithdrawApplyService;

    @ApiOperation(value = "提现记录列表", notes = "提现记录列表", response = WithdrawApplyInfoResDTO.class)
    @PostMapping("apis/withdrawApply/list")
    public JsonResult<PageInfo<WithdrawApplyInfoResDTO>> list(@RequestBody WithdrawApplyReqDTO withdrawApplyReqDTO) {
        // Both list overloads share a Java name but differ in body type and mapped path, so Spring
        // routes them separately.
        logger.info("提现记录列表 request = {}", JsonUtil.toJson(withdrawApplyReqDTO));
        return mobileuserwithdrawApplyService.queryWithrawList(withdrawApplyReqDTO);
    }

    @ApiOperation(value = "移动账号信息或者批发通列表", notes = "移动账号信息或者批发通列表", response = AccountCashResDTO.class)
    @PostMapping("apis/account/accountinfo")
    public JsonResult<PageInfo<AccountCashResDTO>> list(@RequestBody AccountCashReqDTO accountCashReqDTO) {
        logger.info("提现记录列表 request = {}", JsonUtil.toJson(accountCashReqDTO));
        return mobileuserwithdrawApplyService.queryAccountList(accountCashReqDTO);
    }

    @ApiOperation(value = "查询提现进度", notes = "查询提现进度", response = CmbApplyLogVO.class)
    @PostMapping("apis/account/status")
    public JsonResult<PageInfo<CmbApplyLogVO>> processStatus(@RequestBody GetByApplyNum getByApplyNum) {
        logger.info("查询提现进度 request = {}", JsonUtil.toJson(getByApplyNum));
        // The service returns raw progress data, so the success wrapper and message are added here
        // rather than by the service.
        return JsonResult.getSuccessResult(mobileuserwithdrawApplyService.processStatus(getByApplyNum), "查询成功!");
    }

    @ApiOperation(value = "移动账号信息详情", notes = "移动账号信息详情", response = AccountDetailResDto.class)
    @PostMapping("apis/account/accountdetail")
    public JsonResult<AccountDetailResDto> accountDetail(@Valid @RequestBody AccountDetailReqDto accountDetailReqDto) {
        logger.info("移动账号信息详情 request = {}", JsonUtil.toJson(accountDetailReqDto));
        // The @Valid annotation makes Spring apply the DTO's bean validation constraints before
        // the service runs.
        return mobileuserwithdrawApplyService.queryAccountDetail(accountDetailReqDto);
    }

    @ApiOperation(value = "移动账号信息详情列表数据", notes = "移动账号信息详情列表数据", response = AccountDetailListResDto.class)
    @PostMapping("apis/account/detaillist")
    public JsonResult<AccountDetailListResDto> accountDetailList(@Valid @RequestBody AccountDetailListReqDto accountDetailReqDto) {
        logger.info("移动账号信息详情列表数据 request = {}", JsonUtil.toJson(accountDetailReqDto));
        return mobileuserwithdrawApplyService.queryAccountDetailList(accountDetailReqDto);
    }

    @ApiOperation(value = "查询订单商品详情数据", notes = "查询订单商品详情数据", response = OrderDetailInfoRes.class)
    @PostMapping("apis/account/orderDetail")
    public JsonResult<OrderDetailInfoRes>  orderDetail(@Valid @RequestParam String orderId) {
        logger.info("查询订单商品详情数据 request orderId = {}", orderId);
        // The order id is a plain request parameter, not a JSON body, unlike the other handlers
        // here.
        return mobileuserwithdrawApplyService.orderDetail(orderId);
    }

    @ApiOperation(value = "查询批发通订单商品详情数据", notes = "查询订单商品详情数据", response = OrderDetailInfoRes.class)
    @PostMapping("apis/account/wholeOrderDetail")
    public JsonResult<OrderDetailInfoRes>  wholeOrderDetail(@Valid @RequestParam String orderId) {
        logger.info("查询批发通订单商品详情数据 request orderId = {}", orderId);
        // Same shape as orderDetail but routed to the wholesale-order lookup in the service.
        return mobileuserwithdrawApplyService.wholeOrderDetail(orderId);
    }

    @ApiOperation(value = "导出订单数据", notes = "导出订单数据")
    @PostMapping("apis/account/exportData")
    public JsonResult<String> exportOrder(@Valid @RequestBody DataExportReqDto dataExportReqDto, HttpServletRequest request) {
        logger.info("导出订单数据 request orderId = {}", JsonUtil.toJson(dataExportReqDto));
        // The file name doubles as a flag: it stays empty unless a branch below writes a file,
        // which decides the final response.
        String fileName = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, Object> data = new HashMap<>();
        // exportType "1" exports wallet flow records; any other value falls to the order branch.
        if ("1".equals(dataExportReqDto.getExportType())) {// 1,钱包流水
            List<AccountDetailListResDto.AccountDetailList> list = mobileuserwithdrawApplyService.exportAccountList(dataExportReqDto);
            // With no wallet records, no file is written and fileName stays empty, giving the
            // no-data failure at the end.
            if (!CollectionUtils.isEmpty(list)) {
                logger.info("导出钱包流水数据：size = {}", list.size());
                // The name combines a yyyy-MM-dd date with the request's phone, for example
                // 钱包流水数据-<date>[<phone>].xlsx.
                fileName = String.format("钱包流水数据-%s[%s].xlsx", df.format(new Date()), dataExportReqDto.getPhone());
                // A phone containing a path separator makes the name fail the check, so nothing is
                // written and the request gets an invalid-name failure.
                if (!isPlainFileName(fileName)) {
                    return JsonResult.getFailResult("文件名无效!");
                }
                data.put("data", list);
                // The list is exposed to the template under the key "data", which the
                // account-money template reads.
                JxlsUtil.export("jxls/account-money.xlsx", fileName, data);
            }
        } else {
            if ("2".equals(dataExportReqDto.getExportType())) {// 2,订单
                // For mobile orders the file name is set even when the list has no rows, so an
                // empty export still returns a report rather than the no-data failure.
                if ("1".equals(dataExportReqDto.getPlatformType())) {// 1,移动
                    List<OrderDataExportVo> list = mobileuserwithdrawApplyService.exportOrder(dataExportReqDto);
                    logger.info("导出订单数据：size = {}", list.size());
                    fileName = String.format("订单流水数据-%s[%s].xlsx", df.format(new Date()), dataExportReqDto.getPhone());
                    if (!isPlainFileName(fileName)) {
                        return JsonResult.getFailResult("文件名无效!");
                    }
                    data.put("data", list);
                    // The order rows go to the order-data template under the same "data" key as
                    // the wallet export.
                    JxlsUtil.export("jxls/order-data.xlsx", fileName, data);
                } else if ("2".equals(dataExportReqDto.getPlatformType())) {// 2,批发通
                }
            }
        }
        // Only a branch that reached JxlsUtil.export leaves a non-empty name, so success is
        // returned just for exports that were written.
        if (!StringUtils.isEmpty(fileName)) {
            return JsonResult.getSuccessResult(JxlsUtil.getReport(fileName, request), "导出成功！");
        }
        return JsonResult.getFailResult("暂无数据可导出!");
    }

    private static boolean isPlainFileName(String name) {
        // The name passes only if File.getName returns it unchanged and it has neither slash, so
        // "a/b.xlsx" fails because getName gives "b.xlsx", and backslashes fail on any platform.
        return name.equals(new File(name).getName()) && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }
}
