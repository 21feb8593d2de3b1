/*
 * Order-list query that inherits the status, paging and client fields and adds an optional shop
 * id.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class UnityGrouponOrderListReqDTO extends UnityOrderListReqDTO{
    @ApiModelProperty(value = "店铺Id 查询商家-拼团订单使用")
    private String shopId;
}
