/*
 * Declares a Feign client that other modules call to reach the order service's external-order
 * endpoints: batch order creation, third-party shop order creation, statistics over a list of
 * strings, and external order status changes. Spring Cloud builds the implementation at runtime
 * from the annotations. Each method becomes one POST that sends its argument as a JSON body and
 * unwraps the reply into JsonResult.
 */
package com.eldatia.order.api.module.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.api.module.bo.request.external.CreateExternalOrderParam;
import com.eldatia.order.api.module.bo.request.external.ExternalOrderChangeOrderStatus;
import com.eldatia.order.api.module.bo.request.external.OrderExternalCreateOrderParam;
import com.eldatia.order.api.module.bo.response.external.CreateExternalOrderResult;
import com.eldatia.order.api.module.bo.response.external.OrderExternalCreateOrderResult;
import com.eldatia.order.api.module.bo.response.external.StatisticExternalOrder;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The client name is resolved through service discovery, and each mapping path is appended to that
 * base URL, so the request path repeats the service name.
 */
@FeignClient(value = "mall-h2h-order")
public interface OrderExternalInterface {

	/**
	 * 创建订单
	 */
	@RequestMapping(value = "mall-h2h-order/inner/orderExternal/createOrder", method = RequestMethod.POST, consumes = "application/json")
	JsonResult<List<OrderExternalCreateOrderResult>> createOrder(@RequestBody List<OrderExternalCreateOrderParam> list);

	/**
	 * 三方下单(店铺订单创建)
	 */
	@RequestMapping(value = "mall-h2h-order/inner/orderExternal/createExternalOrder", method = RequestMethod.POST, consumes = "application/json")
	JsonResult<List<CreateExternalOrderResult>> createExternalOrder(@RequestBody List<CreateExternalOrderParam> list);

	/**
	 * 三方服务统计
	 */
	@RequestMapping(value = "mall-h2h-order/inner/orderExternal/statisticExternalOrder", method = RequestMethod.POST, consumes = "application/json")
	JsonResult<List<StatisticExternalOrder>> statisticExternalOrder(@RequestBody List<String> list);

	/**
	 * A raw JsonResult, so callers get no typed payload back from a status change.
	 */
	@RequestMapping(value="mall-h2h-order/inner/orderExternal/changeStatusExternalOrder",method=RequestMethod.POST,consumes="application/json")
	JsonResult changeStatusExternalOrder(@RequestBody ExternalOrderChangeOrderStatus bo);

}
