/*
 * Declares a Feign client with a single call that posts an order-submit-log request as JSON to the
 * order service and returns the matching log entries as a list inside JsonResult.
 */
package com.eldatia.order.api.module.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.api.module.request.OrderSubmitLogReq;
import com.eldatia.order.api.module.response.OrderSubmitLogVo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(value = "mall-h2h-order")
public interface OrderSupportInterface {

    @RequestMapping(value = "mall-h2h-order/inner/orderSupport/queryLog", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<OrderSubmitLogVo>> queryLog(@RequestBody OrderSubmitLogReq req);
}
