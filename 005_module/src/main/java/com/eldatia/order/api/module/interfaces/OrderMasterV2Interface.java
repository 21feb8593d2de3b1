/*
 * Declares a Feign client that Spring Cloud turns into an HTTP proxy, so callers fetch an order's
 * logistics data by calling a Java method. The method sends a GET with orderId as a required query
 * parameter and decodes the reply into a JsonResult.
 */
package com.eldatia.order.api.module.interfaces;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.order.api.module.bo.response.MobileOrderLogisticsResDTO;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The value is the service name that requests go to, so the mapped path is added to that service's
 * address, not to a fixed host.
 */
@FeignClient("mall-h2h-order")
public interface OrderMasterV2Interface {

    /**
     * 根据orderId查询订单物流数据
     */
    @ApiOperation("根据OrderId查询订单物流数据")
    @RequestMapping(value = "mall-h2h-order/inner/orderInfo/getOrderMaster", method = RequestMethod.GET, consumes = MediaType.APPLICATION_JSON_VALUE)
    public JsonResult<MobileOrderLogisticsResDTO> getOrderMasterByOrderId(@RequestParam(value = "orderId", required = true) String orderId);
}
