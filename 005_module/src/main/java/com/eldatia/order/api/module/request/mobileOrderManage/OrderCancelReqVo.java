/*
 * Request to cancel one order, with an optional reason and memo.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class OrderCancelReqVo {

    /**
     * A primitive long, so an absent id arrives as 0.
     */
    @ApiModelProperty(value = "orderId")
    private long orderId;
    /**
     * 取消原因
     */
    @ApiModelProperty(value = "取消原因")
    private String reason;
    /**
     * 备忘
     */
    @ApiModelProperty(value = "备忘")
    private String memo;

}
