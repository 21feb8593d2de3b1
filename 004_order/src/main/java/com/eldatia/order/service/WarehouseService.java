/*
 * Wraps the remote nearby-shop warehouse lookup in a Hystrix command, so a failing
 * WarehouseInterface call produces a failure JsonResult instead of propagating an exception.
 */
package com.eldatia.order.service;

import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.search.interfaces.WarehouseInterface;
import com.eldatia.cloud.search.model.bo.request.WarehouseReqBO;
import com.eldatia.cloud.search.model.bo.response.WarehouseResBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehouseService {

    @Autowired
    private WarehouseInterface warehouseInterface;

    @HystrixCommand(fallbackMethod = "getNearByShopFallback")
    public JsonResult<WarehouseResBO> getNearByShop(WarehouseReqBO reqBO){
        return warehouseInterface.getNearByShop(reqBO);
    }

    /**
     * Hystrix calls this with the same argument when getNearByShop fails, times out or its circuit
     * is open; it returns code "-1" with a query-failed message.
     */
    private JsonResult<WarehouseResBO> getNearByShopFallback(WarehouseReqBO reqBO){
        return new JsonResult<>("-1","查询失败");
    }
}
