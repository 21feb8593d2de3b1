/*
 * Declares a Feign client for the mobile-order service; its one method POSTs an order id to an
 * inner endpoint and returns whether that order is paid.
 */
package com.eldatia.order.api.module.interfaces;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient("mobile-order")
public interface OrderInfoInterface {

    /**
     * 查询该订单是否已支付
     */
    @RequestMapping(method = RequestMethod.POST, value = "mobile-order/inner/orderInfo/checkOrderPayStatus")
    boolean checkOrderPayStatus(Long orderId);
}
