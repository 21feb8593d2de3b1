/*
 * Exposes the risk-control endpoints for shops whose orders involve empty phone numbers under
 * apis/account: a shop list, a shop's order list, a seven-day summary and an order export. The
 * query endpoints pass the request body straight to AccountService, ShopOrderService or
 * EmptyPhoneService and return their results. The export goes ShopOrderService.exportOrder, then
 * createExcel, which builds the column headers and names the file after the shop user's phone.
 * ExcelKit writes the workbook and JxlsUtil.getReport turns the file name into the response
 * payload. No state is kept between requests beyond the injected services.
 */
package com.eldatia.cloud.osys.api.account;

import com.github.pagehelper.PageInfo;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.EmptySearchShopListReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.EmptySearchShopListResVo;
import com.eldatia.cloud.osys.core.kit.ExcelKit;
import com.eldatia.cloud.osys.core.service.dto.EmptyOrderListDto;
import com.eldatia.cloud.osys.core.service.dto.OrderInfoExcelDto;
import com.eldatia.cloud.osys.core.service.local.account.AccountService;
import com.eldatia.cloud.osys.core.service.local.account.EmptyPhoneService;
import com.eldatia.cloud.osys.core.service.local.account.ShopOrderService;
import com.eldatia.cloud.osys.entity.MobileUserInfo;
import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.eldatia.cloud.osys.model.vo.response.QuerySumEmptyPhoneResVo;
import com.eldatia.order.api.module.bo.request.QueryShopOrdersBO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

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
@Api(value = "apis/account", tags = "风控管理[空号]")
@RequestMapping("apis/account")
public class EmptyPhoneController {


    @Autowired
    private AccountService accountService;
    @Autowired
    private ShopOrderService shopOrderService;
    @Autowired
    private EmptyPhoneService emptyPhoneService;
    /**
     * 风控管理-账号与订单管理 查询商家列表结果
     *
     * @param reqVo 请求参数
     * @return JsonResult
     */
    @ApiOperation(value = "[空号]查询商家列表")
    @RequestMapping(value = "searchEmptyList", method = RequestMethod.POST)
    public JsonResult<PageInfo<EmptySearchShopListResVo>> searchEmptyList(@RequestBody EmptySearchShopListReqVo reqVo) {
        // The service builds both the page and the JsonResult wrapper, so paging rules live there
        // rather than here.
        return accountService.searchEmptyList(reqVo);
    }

    /**
     * 风控管理-账号与订单管理 查询商家订单列表结果
     *
     * @param queryShopOrdersBO 封装查询条件
     * @return JsonResult
     */
    @ApiOperation(value = "[空号]查询商家订单列表", response = EmptyOrderListDto.class)
    @RequestMapping(value = "searchShopOrderInfoList", method = RequestMethod.POST)
    public JsonResult<EmptyOrderListDto> searchShopOrderInfoList(@RequestBody QueryShopOrdersBO queryShopOrdersBO) {
        // The query object carries the shop and filter conditions and is passed unchanged.
        return shopOrderService.searchOrderListByShopId(queryShopOrdersBO);
    }

    /**
     * 风控管理 空号7天统计
     *
     * @return 统计结果
     */
    @ApiOperation(value = "[空号]空号7天统计")
    @RequestMapping(value = "querySum", method = {RequestMethod.GET, RequestMethod.POST})
    public JsonResult<List<QuerySumEmptyPhoneResVo>> searchShopOrderInfoList() {
        // This no-argument overload shares its Java name with the order-list handler above but is
        // mapped to querySum, accepts GET or POST, and wraps the service's list in a new
        // JsonResult.
        return new JsonResult<>(emptyPhoneService.querySevenDaySum());
    }

    /**
     * 导出账号与订单管理 空号的订单列表数据为excel
     *
     * @return 返回
     */
    @ApiOperation(value = "[空号]导出商家订单")
    @RequestMapping(value = "exportOrder", method = RequestMethod.POST)
    public JsonResult exportOrder(@RequestBody QueryShopOrdersBO queryShopOrdersBO, HttpServletRequest request) {
        // The same query object is reused by createExcel afterwards, which needs its user id for
        // the file name.
        List<OrderInfoExcelDto> list = shopOrderService.exportOrder(queryShopOrdersBO);
        return createExcel(list, queryShopOrdersBO, request);
    }

    private JsonResult createExcel(List<OrderInfoExcelDto> list, QueryShopOrdersBO queryShopOrdersBO,
                                   HttpServletRequest request) {
        // A null or empty row list returns FAIL before any user lookup or file write, so no empty
        // workbook is ever produced.
        if (list == null || list.size() <= 0) {
            return JsonResult.FAIL;
        }
        // Each header entry is a one-entry map pairing a field name of OrderInfoExcelDto rows with
        // its Chinese column caption, added in a fixed sequence.
        List<Map<String, String>> rowTitle = new ArrayList<>();
        rowTitle.add(setKey("orderId", "订单号"));
        rowTitle.add(setKey("orderType", "订单类型"));
        rowTitle.add(setKey("createTime", "下单时间"));
        rowTitle.add(setKey("payTime", "支付时间"));
        rowTitle.add(setKey("orderAmount", "订单金额"));
        rowTitle.add(setKey("discountAmount", "优惠金额"));
        rowTitle.add(setKey("redAmount", "红包金额"));
        rowTitle.add(setKey("balanceAmount", "余额支付金额"));
        rowTitle.add(setKey("thirdAmount", "第三方支付金额"));
        rowTitle.add(setKey("buyerPhone", "下单人手机号"));
        rowTitle.add(setKey("empty", "状态"));
        rowTitle.add(setKey("payAccount", "支付号"));
        rowTitle.add(setKey("recommendName", "发展人姓名"));
        rowTitle.add(setKey("recommendCode", "发展人编号"));
        // The phone of the user named by the query's userId goes into both the file name and the
        // sheet title.
        MobileUserInfo mobileUserInfo = accountService.getUserInfo(queryShopOrdersBO.getUserId());
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        // One Date feeds both df.format calls, so the file name and the title carry the same
        // 14-digit timestamp.
        Date date = new Date();

        String fileName = String.format("风控[空号-商家" + mobileUserInfo.getPhone() + "订单]-%s.xlsx", df.format(date));
        // The full path is only used for writing; getReport is later given just the bare file
        // name.
        String filePath = JxlsUtil.getFilePath() + File.separator + fileName;
        String titleName = "风控[空号-商家" + mobileUserInfo.getPhone() + "订单]-" + df.format(date);

        ExcelKit<OrderInfoExcelDto> kit = new ExcelKit<>();
        try {
            kit.createFile(filePath, "订单", titleName, rowTitle, list);
            // The report payload is returned only when createFile completed without an
            // IOException.
            return new JsonResult<>(JxlsUtil.getReport(fileName, request));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when writing the file threw an IOException, after its stack trace was
        // printed.
        return JsonResult.FAIL;
    }

    /**
     * Builds the single-entry map format that createExcel's header list expects, with the field
     * key mapped to its caption.
     */
    private Map<String, String> setKey(String key, String desc) {
        Map<String, String> map = new HashMap<>();
        map.put(key, desc);
        return map;
    }
}
