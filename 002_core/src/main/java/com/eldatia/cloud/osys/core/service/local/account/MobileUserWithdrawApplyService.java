/*
 * Backs admin screens for withdrawal applications, user account balances and detail, settlement
 * progress and order lookups. Most methods forward a request to the remote withdrawal interface,
 * the settlement progress service, the order interface or the local order DAO, and return the
 * result unchanged. exportAccountList adapts an export request into an account-detail query and
 * unwraps the data. wholeOrderDetail instead calls an external order endpoint over HTTP. It signs
 * each request with the configured base URL and secret and maps the JSON reply onto
 * OrderDetailInfoRes.
 */
package com.eldatia.cloud.osys.core.service.local.account;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.secure.Md5Util;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountCashReqDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountDetailListReqDto;
import com.eldatia.cloud.mobile.account.api.model.dto.request.AccountDetailReqDto;
import com.eldatia.cloud.mobile.account.api.model.dto.request.WithdrawApplyReqDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountCashResDTO;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountDetailListResDto;
import com.eldatia.cloud.mobile.account.api.model.dto.response.AccountDetailResDto;
import com.eldatia.cloud.mobile.account.api.model.dto.response.WithdrawApplyInfoResDTO;
import com.eldatia.cloud.mobile.account.api.model.interfaces.MobileUserWithdrawInterface;
import com.eldatia.cloud.osys.core.kit.HttClientUtils;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.MobileOrderDao;
import com.eldatia.cloud.osys.model.vo.DataExportReqDto;
import com.eldatia.cloud.osys.model.vo.OrderDataExportVo;
import com.eldatia.cloud.settlement.request.GetByApplyNum;
import com.eldatia.cloud.settlement.response.CmbApplyLogVO;
import com.eldatia.cloud.settlement.service.CmbProgressService;
import com.eldatia.order.api.module.bo.response.OrderDetailInfoRes;
import com.eldatia.order.api.module.interfaces.OrderInfoV2Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MobileUserWithdrawApplyService extends OSystemBaseService {

    @Autowired
    private MobileUserWithdrawInterface mobileUserWithdrawInterface;
    @Autowired
    private CmbProgressService cmbProgressService;

    @Autowired
    private OrderInfoV2Interface orderInfoV2Interface;

    @Autowired
    private MobileOrderDao mobileOrderDao;

    /**
     * Base URL of the external order service; the path /javaorder/orderView is appended to it, and
     * whether it contains https picks the transport.
     */
    @Value("${pf.request.url}")
    private String requestUrl;

    /**
     * Shared secret that only enters the MD5 sign and is not itself placed in the request map.
     */
    @Value("${pf.request.secret}")
    private String secretKey;


    /**
     * Paged withdrawal applications, taken from the remote withdrawal interface and returned
     * unchanged.
     */
    public JsonResult<PageInfo<WithdrawApplyInfoResDTO>> queryWithrawList(WithdrawApplyReqDTO withdrawApplyReqDTO) {
        return mobileUserWithdrawInterface.list(withdrawApplyReqDTO);
    }

    public JsonResult<PageInfo<AccountCashResDTO>> queryAccountList(AccountCashReqDTO accountCashReqDTO) {
        return mobileUserWithdrawInterface.accountList(accountCashReqDTO);
    }

    /**
     * Returns the settlement progress entries for an application number, logging them before
     * returning.
     */
    public List<CmbApplyLogVO> processStatus(GetByApplyNum getByApplyNum) {
        List<CmbApplyLogVO> cmbApplyLogVOS = cmbProgressService.getByApplyNum(getByApplyNum);
        logger.info("请求财务系统返回数据 cmbApplyLogVOS = {}", cmbApplyLogVOS);
        return cmbApplyLogVOS;
    }

    public JsonResult<AccountDetailResDto> queryAccountDetail(AccountDetailReqDto accountDetailReqDto) {
        return mobileUserWithdrawInterface.accountDetail(accountDetailReqDto);
    }

    public JsonResult<AccountDetailListResDto> queryAccountDetailList(AccountDetailListReqDto accountDetailReqDto) {

        return mobileUserWithdrawInterface.accountDetailList(accountDetailReqDto);
    }

    /**
     * Reads the order from the internal order interface, unlike wholeOrderDetail, which asks the
     * external endpoint.
     */
    public JsonResult<OrderDetailInfoRes> orderDetail(String orderId) {
        JsonResult<OrderDetailInfoRes> resJsonResult = orderInfoV2Interface.queryOrderInfo(orderId);
        return resJsonResult;
    }

    /**
     * Export rows come straight from the local order query using the export filter.
     */
    public List<OrderDataExportVo> exportOrder(DataExportReqDto accountDetailReqDto) {
        List<OrderDataExportVo> list = mobileOrderDao.queryOrderData(accountDetailReqDto);
        return list;
    }

    /**
     * Copies the export filter onto an account-detail query: platformType becomes type and
     * exportType becomes subType, while phone, user and date range carry over by name. Only the
     * data part of the remote result is returned.
     */
    public List<AccountDetailListResDto.AccountDetailList> exportAccountList(DataExportReqDto dataExportReqDto){
        AccountDetailListReqDto accountCashReqDTO = new AccountDetailListReqDto();
        accountCashReqDTO.setType(dataExportReqDto.getPlatformType());
        accountCashReqDTO.setPhone(dataExportReqDto.getPhone());
        accountCashReqDTO.setSubType(dataExportReqDto.getExportType());
        accountCashReqDTO.setUserId(dataExportReqDto.getUserId());
        accountCashReqDTO.setStartDate(dataExportReqDto.getStartDate());
        accountCashReqDTO.setEndDate(dataExportReqDto.getEndDate());
        return mobileUserWithdrawInterface.exportAccoutList(accountCashReqDTO).getData();
    }


    /**
     * Sends the key, a fresh nonce and sign = md5(key + secret + nonce), so each call carries its
     * own sign.
     */
    public JsonResult<OrderDetailInfoRes> wholeOrderDetail(String orderId) {
        Map<String, String> map = new HashMap();
        map.put("key","YOUR_APP_KEY");
        String nonce = UUIDUtil.generateUUID();
        map.put("nonce", nonce);
        // The key literal is repeated here. Changing it above without changing it here breaks the sign.
        map.put("sign", Md5Util.md5("YOUR_APP_KEY".concat(secretKey).concat(nonce)));
        String result= null;
        logger.info("request url = {}",requestUrl);
        // Any URL containing https anywhere in it goes through the SSL variant; both variants send
        // the body {"id":"<orderId>"} along with the signing map.
        if(requestUrl.contains("https")) {
            result = HttClientUtils.doPostSSL(requestUrl.concat("/javaorder/orderView"), String.format("{\"id\":\"%s\"}", orderId), map);
        } else {
            result = HttClientUtils.doPost(requestUrl.concat("/javaorder/orderView"), String.format("{\"id\":\"%s\"}", orderId), map);
        }
        // An empty or blank reply is reported as a failure without trying to parse it.
        if(StringUtils.isBlank(result)) {
            return JsonResult.getFailResult("查询出错，请稍后再试!");
        }
        // The reply is parsed as a JSON object; its status, data and message fields drive the rest
        // of the method.
        JSONObject jsonObject = JSONObject.parseObject(result);
        String code = jsonObject.getString("status");
        // Only status "1" counts as success; any other status returns a failure carrying the
        // reply's message field.
        if("1".equals(code)) {
            OrderDetailInfoRes orderDetailInfoRes = new OrderDetailInfoRes();
            JSONObject orderData = jsonObject.getJSONObject("data");
            orderDetailInfoRes.setOrderId(orderData.getString("no"));
            orderDetailInfoRes.setOrderStatus(orderData.getString("orderStatusDes"));
            // Amounts come through as BigDecimal; the order number shown is the reply's no field,
            // not the requested id.
            orderDetailInfoRes.setActualPrice(orderData.getBigDecimal("payPrice"));
            orderDetailInfoRes.setCreateDate(orderData.getString("createTime"));
            //支付流水号
            JSONArray payInfos = orderData.getJSONArray("payInfos");
            JSONObject payInfo;
            // Payment numbers are joined with commas in array order. The first sets the value and
            // later ones are appended, so payNo entries P1 and P2 give "P1,P2". An empty array
            // leaves payNo unset.
            for(int i=0; i<payInfos.size(); i++){
                payInfo = payInfos.getJSONObject(i);
                if(i==0) {
                    orderDetailInfoRes.setPayNo(payInfo.getString("payNo"));
                    continue;
                } else {
                    orderDetailInfoRes.setPayNo(orderDetailInfoRes.getPayNo().concat(",").concat(payInfo.getString("payNo")));
                }
            }
            // 银行卡支付
            orderDetailInfoRes.setCardPay(orderData.getBigDecimal("cardPayPrice"));
            // 券支付
            orderDetailInfoRes.setTicketPay(orderData.getBigDecimal("rebatePayPrice"));
            // 可提现支付
            orderDetailInfoRes.setCanTakenPay(orderData.getBigDecimal("cashPayPrice"));
            // 第三方支付
            orderDetailInfoRes.setThirdPay(orderData.getBigDecimal("thirdPayPrice"));
            JSONArray productInfos = orderData.getJSONArray("productDetails");
            // The list is attached to the result before it is filled, and is sized to the number
            // of product entries.
            List<OrderDetailInfoRes.ProductInfo> list = new ArrayList<>(productInfos.size());
            orderDetailInfoRes.setProductInfoList(list);
            JSONObject productInfo;
            for(int i=0; i<productInfos.size(); i++) {
                productInfo= productInfos.getJSONObject(i);
                OrderDetailInfoRes.ProductInfo productInfo1 = new OrderDetailInfoRes.ProductInfo();
                productInfo1.setProductId(productInfo.getString("id"));
                productInfo1.setSkuCode(productInfo.getString("skuCode"));
                productInfo1.setProductName(productInfo.getString("skuName"));
                productInfo1.setProductLogo(productInfo.getString("image"));
                productInfo1.setSellPrice(productInfo.getBigDecimal("price"));
                // Cost price is kept as a plain string without exponent notation, and a missing
                // quantity reads as 0 through getIntValue, giving "0".
                productInfo1.setCostPrice(productInfo.getBigDecimal("wholesalePrice").toPlainString());
                productInfo1.setQty(String.valueOf(productInfo.getIntValue("quantity")));
                list.add(productInfo1);
            }
            return JsonResult.getSuccessResult(orderDetailInfoRes, "查询成功");
        }
        return JsonResult.getFailResult(jsonObject.getString("message"));
    }
}
