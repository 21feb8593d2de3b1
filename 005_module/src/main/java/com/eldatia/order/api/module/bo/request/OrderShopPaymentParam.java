/*
 * Carries the shop user id and an inclusive start time for a shop payment query; Lombok @Data
 * generates the accessors, equals and hashCode.
 */
package com.eldatia.order.api.module.bo.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
* @Description 门店收款
*/
@Data
public class OrderShopPaymentParam implements Serializable {
    @ApiModelProperty(value = "店铺userId", required = true)
    private String shopUserId;
    @ApiModelProperty(value = "条件时间,大于等于该时间", required = true)
    private Date greaterThanDate;

}
