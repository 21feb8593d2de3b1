/*
 * Paged query for recharge orders in one month of one year; page number and page size have
 * defaults, and @Min(1) rejects values below 1 when validation runs.
 */
package com.eldatia.order.api.module.request.recharge;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.Min;

@Data
public class OrderRechargenoQueryListParam implements Serializable {
    @ApiModelProperty(value = "月份", required = true)
    private int month;
    @ApiModelProperty(value = "年份", required = true)
    private int year;

    @Min(value = 1, message = "页码不能小于1")
    @ApiModelProperty(value = "页码（默认1）")
    private int startPage = 1;

    @Min(value = 1, message = "每页记录数不能小于1")
    @ApiModelProperty(value = "每页记录数默认10")
    private int pageSize = 10;
}
