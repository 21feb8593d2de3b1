/*
 * Carries the data for confirming an order: delivery address, per-shop details, payable, product
 * and freight totals, the buyer's two balances, an unpaid hint and shopping-voucher details.
 */
package com.eldatia.order.api.module.response.mobile;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the address and shop list objects it holds
 * are serializable too.
 */
@Data
public class ConfirmOrderResDTO implements Serializable {
    @ApiModelProperty(value = "收货地址")
    private ReceiveAddressDTO address;
    @ApiModelProperty(value = "店铺列表")
    private List<OrderShopDetailResDTO> shopList;
    @ApiModelProperty(value = "应付总金额")
    private BigDecimal amount;
    @ApiModelProperty(value = "商品总金额")
    private BigDecimal totalProductAmount;
    @ApiModelProperty(value = "总运费")
    private BigDecimal totalFreight;
    @ApiModelProperty(value = "卡包余额")
    private BigDecimal packetMoney;
    @ApiModelProperty(value = "可提余额")
    private BigDecimal cantakeMoney;
    @ApiModelProperty(value = "未支付提示信息")
    private String notPayHint;

    /**
     * The string flag is inverted: "0" means a voucher exists.
     */
    @ApiModelProperty(value = "是否有购物券(1代表无，0代表有)")
    private String noVoucher;
    @ApiModelProperty(value = "使用规则")
    private String voucherRule;
    @ApiModelProperty(value = "购物券金额")
    private BigDecimal voucherAmount;
}
