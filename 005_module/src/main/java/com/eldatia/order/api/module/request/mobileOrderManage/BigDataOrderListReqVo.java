/*
 * Admin order list request extended with a buyer id and a list of list-status codes, which the
 * notes give as 50, 100 and 150.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class BigDataOrderListReqVo extends OrderListAdminReqVo {

    /** 买家Id */
    @ApiModelProperty("买家Id")
    private String buyerId;

    /** 列表状态 */
    @ApiModelProperty(value = "列表状态",notes = "50-待发货，100-待收货，150-已完成")
    private List<Integer> orderStatusList;
}
