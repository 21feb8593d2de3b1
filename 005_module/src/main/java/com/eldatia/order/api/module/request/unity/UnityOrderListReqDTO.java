/*
 * Paged order-list query validated on binding: status must be non-empty, and page number and page
 * size must each be at least 1.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.Min;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class UnityOrderListReqDTO implements Serializable {
    @ApiModelProperty(value = "订单状态码0：待付款50：已付款100：待收货150：确认收货200：关闭交易")
    @NotEmpty
    private String status;

    @ApiModelProperty(value = "查询所有待分享拼团订单")
    private boolean getAllGrouponOrder;

    /**
     * The field initialisers supply page 1 and size 10 when a request omits them, so both defaults
     * pass the minimum checks.
     */
    @ApiModelProperty(value = "页码（默认1）")
    @Min(value = 1,message = "页码不能小于1")
    private int startPage = 1;

    @ApiModelProperty(value = "每页记录数默认10")
    @Min(value = 1,message = "每页记录数不能小于1")
    private int pageSize = 10;

    private String clientType;
}
