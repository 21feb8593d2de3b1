/*
 * Response value object holding one order's detail: money amounts, status, payment and lifecycle
 * times, the receiver's address, shop, delivery, invoice and pickup data, and its product lines.
 * It only carries data. Swagger annotations describe most fields for API docs, while several money
 * and status fields at the top carry plain line comments instead.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including the
 * package-private fields above the first private one.
 */
@Data
public class OrderDetailResVo {
    @ApiModelProperty("综合仓logo图标")
    String shopLogo;
    //可提现的订单金额
    BigDecimal cantakeMoney;
    //开发票抬头
    String invoiceUnit;
    //是否评价订单
    String isEval;
    //待付款金额
    BigDecimal needToPay;
    //订单状态码
    String orderStatusCode;
    //购物金
    BigDecimal packetMoney;
    //第三方付款
    BigDecimal thridPayMoney;
    //代金券金额
    BigDecimal ticketAmount;

    @ApiModelProperty("订单自提信息")
    DrawInfo drawInfo;
    /**
     * A primitive long, so an unset order id reads as 0, never null.
     */
    @ApiModelProperty("订单编号")
    private long orderId;
    @ApiModelProperty("总价")
    private BigDecimal amount;
    @ApiModelProperty("订单的状态")
    private String orderStatusDesc;
    @ApiModelProperty("运费")
    private BigDecimal freight;
    @ApiModelProperty("支付流水号")
    private String payNo;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("支付时间")
    private Date payTime;
    @ApiModelProperty("支付方式")
    private String payMethod;
    @ApiModelProperty("发货时间")
    private Date deliveryTime;
    @ApiModelProperty("完成时间")
    private Date finishTime;
    @ApiModelProperty("取消时间")
    private Date cancelTime;
    @ApiModelProperty("收货人姓名")
    private String receiver;
    @ApiModelProperty("省")
    private String province;
    @ApiModelProperty("市")
    private String city;
    @ApiModelProperty("地区")
    private String area;
    @ApiModelProperty("街道")
    private String street;
    @ApiModelProperty("地址")
    private String address;
    @ApiModelProperty("电话")
    private String phone;
    @ApiModelProperty("综合仓id")
    private String shopId;
    @ApiModelProperty("综合仓名")
    private String shopName;
    @ApiModelProperty("配送方式")
    private String distribution;
    @ApiModelProperty("配送方式描述")
    private String distributionDesc;
    /**
     * Held as the String "0" or "1" rather than a boolean; nothing here rejects other values.
     */
    @ApiModelProperty("是否开发票（0：不开，1：开）")
    private String invoiceRequired;
    @ApiModelProperty("商品信息")
    private List<OrderProductVo> products;
    @ApiModelProperty("超出范围提示")
    private String tip;
    @ApiModelProperty("留言")
    private String message;


}
