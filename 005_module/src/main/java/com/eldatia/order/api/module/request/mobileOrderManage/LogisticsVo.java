/*
 * Serializable value object carrying an order's logistics details: order id, courier company code,
 * tracking number and a logistics-needed flag.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel
public class LogisticsVo implements Serializable {
    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "订单id")
    private Long orderId;

    @ApiModelProperty(value = "快递公司",notes = "物流公司code")
    private String logisticsCompany;

    @ApiModelProperty(value = "快递单号")
    private String logisticsNo;

    /**
     * Kept as a string: "0" means logistics is needed, "1" means it is not.
     */
    @ApiModelProperty(value = "是否需要物流 0：是 1：否")
    private String isLogistics;
}
