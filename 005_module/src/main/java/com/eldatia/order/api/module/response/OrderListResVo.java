/*
 * Response row for one order in an order list. It groups the shop, amounts, lifecycle timestamps,
 * status, products, buttons and pickup details, each described for the API docs by its annotation.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@Accessors(chain = true)
public class OrderListResVo {
    @ApiModelProperty(value = "综合仓ID")
    String shopId;
    @ApiModelProperty(value = "综合仓名称")
    String shopName;
    @ApiModelProperty(value = "综合仓logo图标")
    String shopLogo;
    @ApiModelProperty(value = "订单号")
    String orderId;
    @ApiModelProperty(value = "订单总金额")
    BigDecimal amount;
    @ApiModelProperty(value = "订单需付款")
    BigDecimal needToPay;
    @ApiModelProperty(value = "下单时间")
    Date createTime;
    @ApiModelProperty(value = "支付时间")
    Date payTime;
    @ApiModelProperty(value = "发货时间")
    Date deliverTime;
    @ApiModelProperty(value = "完成时间")
    Date finishTime;
    /**
     * Held as a Long count rather than as a Date like the other times.
     */
    @ApiModelProperty(value = "订单关闭时间", notes = "单位为毫秒")
    Long endTime;
    @ApiModelProperty(value = "订单状态")
    Integer orderStatus;
    @ApiModelProperty(value = "订单状态描述")
    String orderStatusDesc;
    @ApiModelProperty(value = "订单商品")
    List<OrderProductVo> products;
    @ApiModelProperty(value = "订单列表按钮")
    List<String> buttonList;
    @ApiModelProperty(value = "兼容旧包")
    List<String> buntons;
    @ApiModelProperty(value = "订单自提信息")
    DrawInfo drawInfo;
    /**
     * hidden = true leaves this field out of the generated Swagger model description.
     */
    @ApiModelProperty(hidden = true)
    String distribution;
    @ApiModelProperty(value = "是否评价 0是已经评价 1是未评价")
    String isEval;
}
