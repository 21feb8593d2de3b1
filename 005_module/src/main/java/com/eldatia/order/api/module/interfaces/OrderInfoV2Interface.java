/*
 * Declares the Feign client for the order service's inner order-info endpoints: pre-order and
 * group-buying sales statistics, order counts, cancel, deliver, ship and take, stock usage per
 * SKU, prize orders, and new-user checks. Spring Cloud builds the implementation from the
 * annotations. Arguments marked @RequestBody become a JSON body, and those marked @RequestParam
 * become named query parameters. Most calls unwrap the reply into JsonResult, but some return a
 * bare boolean, Integer or List, so the server must answer those with the bare JSON value. The
 * interface holds no state, so the calls can be made in any order.
 */
package com.eldatia.order.api.module.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.api.module.bo.request.FirstFinishOrderQueryBO;
import com.eldatia.order.api.module.bo.request.GrouponCountsQuery;
import com.eldatia.order.api.module.bo.request.GrouponOrderInfoQueryBO;
import com.eldatia.order.api.module.bo.request.GrouponOrderRecordsQueryBO;
import com.eldatia.order.api.module.bo.request.GrouponSalesQuery;
import com.eldatia.order.api.module.bo.request.GrouponSettlementDetailQuery;
import com.eldatia.order.api.module.bo.request.GrouponSettlementsQuery;
import com.eldatia.order.api.module.bo.request.OrderNumberReqParam;
import com.eldatia.order.api.module.bo.request.ShopInfoBo;
import com.eldatia.order.api.module.bo.request.SlyderAdventuresInfoBO;
import com.eldatia.order.api.module.bo.request.UnityGrouponQuery;
import com.eldatia.order.api.module.bo.response.GrouponCountsDTO;
import com.eldatia.order.api.module.bo.response.GrouponMaxSalesShopDTO;
import com.eldatia.order.api.module.bo.response.GrouponOrderInfoQueryDTO;
import com.eldatia.order.api.module.bo.response.GrouponOrderRecordsDTO;
import com.eldatia.order.api.module.bo.response.GrouponSalesDTO;
import com.eldatia.order.api.module.bo.response.GrouponSalesQueryDTO;
import com.eldatia.order.api.module.bo.response.GrouponSettlementDetailDTO;
import com.eldatia.order.api.module.bo.response.GrouponSettlementsDTO;
import com.eldatia.order.api.module.bo.response.OrderDetailInfoRes;
import com.eldatia.order.api.module.bo.response.OrderStatistics;
import com.eldatia.order.api.module.bo.response.SlyderAdventuresProductBO;
import com.eldatia.order.api.module.bo.response.StockUseDetailBO;
import com.eldatia.order.api.module.bo.response.UnityGrouponQueryDTO;
import com.eldatia.order.api.module.request.MobileRefundReqVo;
import com.eldatia.order.api.module.request.MobileShipReqVo;
import com.eldatia.order.api.module.request.MobileTakeReqVo;
import com.eldatia.order.api.module.request.subscribeGroupBuying.GetActivityOrderSalesStatisticsListReqDTO;
import com.eldatia.order.api.module.request.subscribeGroupBuying.GetActivityOrderSalesStatisticsReqDTO;
import com.eldatia.order.api.module.request.subscribeGroupBuying.GetOrderCountAndSkuQTYReqDTO;
import com.eldatia.order.api.module.request.subscribeGroupBuying.GetOrderTotalSalesStatisticsReqDTO;
import com.eldatia.order.api.module.response.subscribeGroupBuying.GetActivityOrderSalesStatisticsListResDTO;
import com.eldatia.order.api.module.response.subscribeGroupBuying.GetActivityOrderSalesStatisticsResDTO;
import com.eldatia.order.api.module.response.subscribeGroupBuying.GetOrderCountAndSkuQTYResDTO;
import com.eldatia.order.api.module.response.subscribeGroupBuying.GetOrderTotalSalesStatisticsResDTO;
import com.eldatia.order.api.module.response.unity.UnityQueryOrderNumResDTO;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Every call goes to the discovered service's base URL followed by the mapping path, which starts
 * with the service name again.
 */
@FeignClient(value = "mall-h2h-order")
public interface OrderInfoV2Interface {

	/**
	 * The single request DTO is sent as the JSON POST body, and the order count and SKU quantity
	 * come back together in one typed DTO.
	 */
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/orderCountAndSkuQTY",method= RequestMethod.POST,consumes = "application/json")
	JsonResult<GetOrderCountAndSkuQTYResDTO>getOrderCountAndSkuQTY(@RequestBody GetOrderCountAndSkuQTYReqDTO reqDTO);

	/**
	 * Returns one aggregate DTO for the scope described by the request, unlike the per-activity
	 * methods below.
	 */
	@ApiOperation(value = "查询预购活动总销售统计")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/orderTotalSalesStatistics", method = RequestMethod.POST, consumes = "application/json")
	JsonResult<GetOrderTotalSalesStatisticsResDTO> getOrderTotalSalesStatistics(@RequestBody GetOrderTotalSalesStatisticsReqDTO reqDTO);

	/**
	 * Returns a list of result DTOs, where the next method returns one; the two share the same
	 * description but take different request types.
	 */
	@ApiOperation(value = "根据活动id查询预购活动销售统计")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/activityOrderSalesStatisticsList", method = RequestMethod.POST, consumes = "application/json")
	JsonResult<List<GetActivityOrderSalesStatisticsListResDTO>> getActivityOrderSalesStatisticsList(@RequestBody GetActivityOrderSalesStatisticsListReqDTO reqDTO);

	/**
	 * Single-result counterpart of the list method above; its separate request DTO type keeps the
	 * two from being swapped.
	 */
	@ApiOperation(value = "根据活动id查询预购活动销售统计")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/activityOrderSalesStatistics", method = RequestMethod.POST, consumes = "application/json")
	JsonResult<GetActivityOrderSalesStatisticsResDTO> getActivityOrderSalesStatistics(@RequestBody GetActivityOrderSalesStatisticsReqDTO reqDTO);
    
    /**
     * 检验订单的支付状态
     */
    @RequestMapping(value = "mall-h2h-order/inner/orderInfo/checkOrderPayStatus",method = RequestMethod.POST)
    boolean checkOrderPayStatus(Long orderId);

    //查询某用户是否第一次完成订单
    @RequestMapping(value = "mall-h2h-order/inner/orderInfo/checkOrderIsFirstFinish",method = RequestMethod.POST,consumes = "application/json")
    boolean checkOrderIsFirstFinishOrder(@RequestBody FirstFinishOrderQueryBO queryBO);

    //查询第三方账号支付下单按数量
    @RequestMapping(value = "mall-h2h-order/inner/orderInfo/checkThirdAccountPayUseNum", method = RequestMethod.POST, consumes = "application/json")
    Integer queryOrderPayAccountUseNum(@RequestBody Long orderId);
    
    //判断是否为预定订单
    @RequestMapping(value = "mall-h2h-order/inner/orderInfo/checkOrderIsPreOrder",method = RequestMethod.POST,consumes = "application/json")
    boolean checkOrderIsPerOrder(@RequestBody Long orderId);

    /*根据订单IDs修改订单为关闭*/
    @ApiOperation("取消订单")
    @RequestMapping(value = "mall-h2h-order/inner/orderInfo/orderCancel",method = RequestMethod.POST,consumes = "application/json")
	boolean cancel(@RequestBody List<Long> orderIds);

	/**
	 * The Long is serialized as a bare JSON number body, so orderId 1024 is sent as 1024. The
	 * reply is a bare boolean, so the server must answer with true or false rather than a
	 * JsonResult.
	 */
	@ApiOperation("发货")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/orderDeliver",method = RequestMethod.POST,consumes = "application/json")
	boolean deliver(@RequestBody Long orderId);

	/**
	 * The Java parameter is named adminId, but its value is sent as the storageId query parameter,
	 * because only the annotation string decides the key. For example, adminId W1 and skuId S9
	 * become ?storageId=W1&skuId=S9 on a POST with no body.
	 */
	@ApiOperation("根据仓库ID skuId 查询出占用库存的订单号、占用数量(未付款、未发货)")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/queryStockUse",method = RequestMethod.POST)
	List<StockUseDetailBO> queryStockUseBySku(@RequestParam("storageId") String adminId,
									 @RequestParam("skuId") String skuId);

	/**
	 * Posts the prize-order info as JSON, and the payload comes back as a Long inside JsonResult.
	 */
	@ApiOperation("创建转盘奖品订单")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/createSlyderAdventuresOrder",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<Long> createSlyderAdventuresOrder(@RequestBody SlyderAdventuresInfoBO infoBO);
	
	/**
	 * A POST that carries its only argument as a query parameter and sends no body.
	 */
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/queryNewSlyderAdventuresProduct",method = RequestMethod.POST)
	JsonResult<List<SlyderAdventuresProductBO>> queryStorageNewProduct(@RequestParam("storageId") String storageId);
	
	/**
	 * This call and the next two target the mobileOrder API path rather than inner/orderInfo, and
	 * each returns a raw JsonResult with no typed payload.
	 */
	@ApiOperation("售后确认收货")
	@RequestMapping(value = "mall-h2h-order/apis/v1/mobileOrder/refund", method = RequestMethod.POST, consumes = "application/json")
	JsonResult refund(@RequestBody MobileRefundReqVo reqVo);
	
	/**
	 * Ship records a merchant delivery; take, below, does the same for self-pickup orders, and
	 * each has its own request type.
	 */
	@ApiOperation("商家发货(修改订单状态)")
	@RequestMapping(value = "mall-h2h-order/apis/v1/mobileOrder/ship", method = RequestMethod.POST, consumes = "application/json")
	JsonResult ship(@RequestBody MobileShipReqVo reqVo);
	@ApiOperation("商家发货(修改自提订单状态)")
	@RequestMapping(value = "mall-h2h-order/apis/v1/mobileOrder/take", method = RequestMethod.POST, consumes = "application/json")
	JsonResult take(@RequestBody MobileTakeReqVo reqVo);
	/**
	 * Sales come back as BigDecimal, so the amount keeps its exact decimal scale instead of
	 * passing through a double.
	 */
	@ApiOperation("统计给定ShopId的销售额")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/queryShopSales", method = RequestMethod.GET)
	JsonResult<BigDecimal> queryShopSales(@RequestParam("shopId") String shopId);
	
	/**
	 * Here orderId travels as a String query parameter, while other calls in this client pass it
	 * as a Long.
	 */
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/queryOrderInfo", method = RequestMethod.POST)
	JsonResult<OrderDetailInfoRes> queryOrderInfo(@RequestParam("orderId") String orderId);

	/**
	 * A batch call: a list of activity queries goes in the body, and one list of counts comes
	 * back.
	 */
	@ApiOperation("拼团活动查询已拼件数,已拼人数")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/queryGrouponCounts",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<List<GrouponCountsDTO>> queryGrouponCounts(@RequestBody List<GrouponCountsQuery> queries );

	/**
	 * A GET with two query parameters, for example ?orderId=5&agentShopId=A1.
	 */
	@ApiOperation("查询给定orderId所属的拼团活动Id下售出所有的产品数,限购数")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getGrouponSalesProducts",method = RequestMethod.GET)
	JsonResult<GrouponSalesDTO> getGrouponSalesProducts(
			@RequestParam("orderId") Long orderId,
			@RequestParam("agentShopId") String agentShopId);

	/**
	 * Takes a list of shop and activity queries and returns the results as one list.
	 */
	@ApiOperation("查询给定shopId,activityId 拼团活动售出所有的产品件数")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getGrouponSales",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<List<GrouponSalesQueryDTO>> queryGrouponSales(@RequestBody List<GrouponSalesQuery > query);

	/**
	 * Returns settlement summaries as a list; the next method returns the detail for one
	 * settlement query.
	 */
	@ApiOperation("拼团活动结算相关信息")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getGrouponSettlements",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<List<GrouponSettlementsDTO>> getGrouponSettlements(@RequestBody GrouponSettlementsQuery query);

	@ApiOperation("拼团活动销售详情相关信息")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getGrouponSettlementDetail",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<GrouponSettlementDetailDTO> getGrouponSettlementDetail(@RequestBody GrouponSettlementDetailQuery query);
	
	/**
	 * The body is a plain JSON array of strings, for example ["a","b"].
	 */
	@ApiOperation("拼团下单最大销售店铺记录")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getGrouponMaxSalesShop",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<List<GrouponMaxSalesShopDTO>> getGrouponMaxSalesShop(@RequestBody List<String> requests);
	
	/**
	 * Order records are filtered by the fields of the query BO and come back as a list.
	 */
	@ApiOperation("拼团下单记录接口")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getGrouponOrderRecords",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<List<GrouponOrderRecordsDTO>> getGrouponOrderRecords(@RequestBody GrouponOrderRecordsQueryBO queryBO);
	
	@ApiOperation("查询拼团订单的相关信息")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getGrouponOrderInfo",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<GrouponOrderInfoQueryDTO> getGrouponOrderInfo(@RequestBody GrouponOrderInfoQueryBO queryBO);

	/**
	 * Looks up the counts by userId alone, sent as a GET query parameter. The next method returns
	 * the same result type, keyed by a body object that can carry the client type.
	 */
	@ApiOperation("根据userId查询各类型订单数量")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getOrderNum",method = RequestMethod.GET)
	JsonResult<UnityQueryOrderNumResDTO> getOrderNum(@RequestParam("userId") String userId);

	/**
	 * Shares the description of the method above, but sends its request as a body object instead
	 * of a single query parameter.
	 */
	@ApiOperation("根据userId查询各类型订单数量")
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getOrderNumByClientType",method = RequestMethod.POST)
	JsonResult<UnityQueryOrderNumResDTO> getOrderNumByClientType(@RequestBody OrderNumberReqParam reqParam);

	@ApiOperation("统一查询:给定条件拼团活动的订单Id")
	@RequestMapping(path = "mall-h2h-order/inner/orderInfo/unityGrouponOrderQuery",method = RequestMethod.POST,consumes = "application/json")
	JsonResult<List<UnityGrouponQueryDTO>> unityGrouponOrderQuery(@RequestBody List<UnityGrouponQuery> requests );
	
	/**
	 * Answers whether the user counts as new, wrapped as JsonResult<Boolean>.
	 */
	@ApiOperation("根据userId查询用户是否为新人")
	@RequestMapping(path = "mall-h2h-order/inner/orderInfo/isNewUser",method = RequestMethod.GET)
	JsonResult<Boolean> isNewUser(@RequestParam("userId")String userId );

	/**
	 * Per its description, this differs from isNewUser in one rule: orders placed through H5 do
	 * not count against new-user status.
	 */
	@ApiOperation("根据userId查询用户是否为新人,H5下单不算")
	@RequestMapping(path = "mall-h2h-order/inner/orderInfo/isNewUserForFreeTake",method = RequestMethod.GET)
	JsonResult<Boolean> isNewUserForFreeTake(@RequestParam("userId")String userId);

	/**
	 * The parameter has no annotation, so Feign's Spring contract treats it as the request body.
	 */
	@RequestMapping(value = "mall-h2h-order/inner/orderInfo/getOrderStatistics", method = RequestMethod.POST, consumes = "application/json")
	JsonResult<OrderStatistics> getOrderStatistics(ShopInfoBo shopInfoBo);
	


}
