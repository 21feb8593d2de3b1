/*
 * Requests a helpdesk reissue to the account tied to a phone number, either coupons or withdrawal
 * balance; the display amount and the start and end times are described for the new-customer
 * coupon type only.
 */
package com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 添加客服补发
 */
@Data
@ApiModel
public class AddAccountHelpdeskReissueLogReqDTO {
    @ApiModelProperty("手机号")
    private String phone;
    @ApiModelProperty("补发类型: 1 新人券 2 现金券 3 提现金额")
    private Integer reissueType;
    @ApiModelProperty("单张补发金额")
    private BigDecimal reissueAmount;
    /**
     * Example: null or 0 counts as one, so an amount of 5.00 gives a single 5.00 item, while 3
     * gives three items of 5.00 each.
     */
    @ApiModelProperty("补发张数, 空或0为1")
    private Integer reissueCount;
    @ApiModelProperty("新人券展示金额")
    private BigDecimal displayAmount;
    /**
     * Kept as strings, so a wrongly formatted time is not rejected when the request is bound.
     */
    @ApiModelProperty("新人券开始时间 yyyy-MM-dd HH:mm:ss")
    private String startTime;
    @ApiModelProperty("新人券结束时间 yyyy-MM-dd HH:mm:ss")
    private String endTime;
}
