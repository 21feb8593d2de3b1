/*
 * Declares the Feign client for the order service's shop-order management endpoints: per-shop
 * order and payment queries, invalid-phone counts, operations order lists and details, and order
 * counts by shop type. Each method is one HTTP call whose path is either built from the PREFIX
 * constant or spelled out in full. Request objects travel as JSON bodies, shop ids travel as query
 * parameters, and replies are unwrapped into JsonResult.
 */
package com.eldatia.order.api.module.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.api.module.bo.request.OrderShopPaymentParam;
import com.eldatia.order.api.module.bo.request.QueryShopOrdersBO;
import com.eldatia.order.api.module.bo.response.MobileOrderAdminDetailDTO;
import com.eldatia.order.api.module.bo.response.MobileOrderAdminListDTO;
import com.eldatia.order.api.module.bo.response.OrderShopPaymentResult;
import com.eldatia.order.api.module.bo.response.QueryShopOrdersDTO;
import com.eldatia.order.api.module.bo.response.ShoptypeOrderCountDTO;
import com.eldatia.order.api.module.request.OrderDetailReqVo;
import com.eldatia.order.api.module.request.mobileOrderManage.BigDataOrderListReqVo;
import com.eldatia.order.api.module.request.mobileOrderManage.OrderListAdminReqVo;
import com.eldatia.order.api.module.request.mobileOrderManage.ShoptypeOrderCountReqVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 店铺订单接口
 */
@FeignClient(value = "mall-h2h-order")
public interface OrderMgrInterface {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant that
     * annotations may use; PREFIX+"/queryShopOrders" yields
     * mall-h2h-order/inner/orderMgrInfo/queryShopOrders.
     */
    String PREFIX = "mall-h2h-order/inner/orderMgrInfo";


    @ApiOperation("统计给定ShopId的订单信息")
    @RequestMapping(value = PREFIX+"/queryShopOrders", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<QueryShopOrdersDTO> queryShopOrders(@RequestBody QueryShopOrdersBO queryBO);


    /**
     * A GET that carries shopId as a query parameter; the count comes back as an Integer payload.
     */
    @ApiOperation(value = "查询商家订单无效的电话数")
    @RequestMapping(value = PREFIX+"/queryOrderInvalidPhone", method = RequestMethod.GET)
    JsonResult<Integer> queryOrderInvalidPhoneCount(@RequestParam("shopId") String shopId);
    

    /**
     * This path and the next spell the prefix out literally, so editing PREFIX does not move them.
     */
    @ApiOperation("运营订单列表")
    @RequestMapping(value = "mall-h2h-order/inner/orderMgrInfo/queryYunyingOrderList", method = RequestMethod.POST,consumes = "application/json")
    JsonResult<MobileOrderAdminListDTO> queryYunyingOrderList(@RequestBody OrderListAdminReqVo reqVo);
	
    @ApiOperation("运营订单详情")
    @RequestMapping(value = "mall-h2h-order/inner/orderMgrInfo/queryYunyingOrderDetail", method = RequestMethod.POST,consumes = "application/json")
    JsonResult<MobileOrderAdminDetailDTO> queryYunyingOrderDetail(@RequestBody OrderDetailReqVo reqVo);
	
	/**
	 * A batch call: a list of shop-type requests goes in, and a list of count DTOs comes out.
	 */
	@ApiOperation("各种类型的店铺订单数统计")
	@RequestMapping(value = "/queryShoptypeOrdersCount", method = RequestMethod.POST,consumes = "application/json")
	JsonResult<List<ShoptypeOrderCountDTO>> queryShoptypeOrdersCount(@RequestBody List<ShoptypeOrderCountReqVo> reqVos);
	
	/**
	 * Reuses the result type of queryYunyingOrderList but takes a buyer-based request.
	 */
	@ApiOperation("大数据的根据买家Id查询运营订单列表")
	@RequestMapping(value = PREFIX + "/queryYunyingOrderListByBuyer", method = RequestMethod.POST,consumes = "application/json")
	JsonResult<MobileOrderAdminListDTO> queryYunyingOrderListByBuyer(@RequestBody BigDataOrderListReqVo reqVo);

	/**
	 * Posts the payment parameters as JSON and returns the shop's earnings as one typed result.
	 */
	@ApiOperation("查询店铺收益信息")
	@RequestMapping(value = PREFIX + "/queryShopPayment", method = RequestMethod.POST,consumes = "application/json")
	JsonResult<OrderShopPaymentResult> queryShopPayment(@RequestBody OrderShopPaymentParam param);

}
