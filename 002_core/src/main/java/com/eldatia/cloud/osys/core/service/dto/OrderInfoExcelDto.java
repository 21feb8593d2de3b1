/*
 * Flat holder for one order's fields, each stored as a String, so amounts and times must already
 * be formatted as text. Lombok generates the accessors, equals/hashCode and toString. The chained
 * setters return this, so a whole row can be filled in one expression.
 */
package com.eldatia.cloud.osys.core.service.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class OrderInfoExcelDto {

    @ApiModelProperty(value = "订单号")
    private String orderId;
    @ApiModelProperty(value = "订单类型")
    private String orderType;
    @ApiModelProperty(value = "下单时间")
    private String createTime;
    @ApiModelProperty(value = "支付时间")
    private String payTime;
    @ApiModelProperty(value = "订单金额")
    private String orderAmount;
    @ApiModelProperty(value = "优惠金额")
    private String discountAmount;
    @ApiModelProperty(value = "红包金额")
    private String redAmount;
    @ApiModelProperty(value = "余额支付金额")
    private String balanceAmount;
    @ApiModelProperty(value = "第三方支付金额")
    private String thirdAmount;
    @ApiModelProperty(value = "下单人手机号")
    private String buyerPhone;
    /**
     * The empty field holds a code as text: -1 for no, 0 for not checked and 1 for yes. Because
     * the field is a String, nothing here rejects any other value.
     */
    @ApiModelProperty(value = "-1:否 0:未检测 1:是")
    private String empty;
    @ApiModelProperty(value = "支付号")
    private String payAccount;
    @ApiModelProperty(value = "发展人姓名")
    private String recommendName;
    @ApiModelProperty(value = "发展人编号")
    private String recommendCode;

}
