/*
 * Mobile order endpoints for a paged order list and a single order's detail, each validating its
 * JSON body and handing it to MobileOrderService. The class-level mapping fixes the HTTP method
 * for both endpoints.
 */
package com.eldatia.cloud.osys.api.order;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.order.MobileOrderService;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.order.GetMobileOrderDetailReqDTO;
import com.eldatia.cloud.osys.model.dto.request.order.GetMobileOrderListReqDTO;
import com.eldatia.cloud.osys.model.dto.response.order.GetOrderDetailResDTO;
import com.eldatia.cloud.osys.model.dto.response.order.GetOrderListResDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "订单接口")
@RequestMapping(value = "/apis/mobileOrder", method = RequestMethod.POST)
public class MobileOrderController {

    @Autowired
    private MobileOrderService promotionOrderService;

    @ApiOperation("查看订单列表")
    @RequestMapping(value = "/orderList")
    public JsonResult<PageResult<GetOrderListResDTO>> getOrderList(@Valid @RequestBody GetMobileOrderListReqDTO param){
        // The whole validated DTO goes to the service, which applies the paging and filters.
        PageResult<GetOrderListResDTO> orderList = promotionOrderService.getOrderList(param);
        return new JsonResult<>(orderList);
    }

    @ApiOperation("查看订单详情")
    @RequestMapping(value = "/orderDetail")
    public JsonResult<GetOrderDetailResDTO> getOrderDetail(@Valid @RequestBody GetMobileOrderDetailReqDTO param){
        // Only the order id from the validated body is passed on.
        GetOrderDetailResDTO orderDetail =  promotionOrderService.getOrderDetail(param.getOrderId());
        return new JsonResult<>(orderDetail);
    }
}
