/*
 * Request body for placing an order: order-wide choices about vouchers, balance payment and the
 * delivery address, plus a required, non-empty list of per-shop groups. Each group carries its
 * products, delivery method, message and invoice details. Lombok generates the accessors, and
 * validation cascades from the order into each shop group.
 */
package com.eldatia.order.api.module.request;

import com.eldatia.order.api.module.request.mobile.OrderProductInfoReqDTO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class AddOrderReqV2Vo {
    /**
     * Codes are strings and inverted: "0" means use, "1" means don't.
     */
    @ApiModelProperty("使用优惠卷 0使用 1不使用")
    private String useVoucher;

    @ApiModelProperty("上级分销商")
    private String distributorId;
    @ApiModelProperty("收货地址Id")
    private String receiveId;
    /**
     * Same inverted convention: "0" yes, "1" no.
     */
    @ApiModelProperty("是否使用余额（0：是，1：否）")
    private String isUseBalance;
    @ApiModelProperty("显示的卡包余额")
    private BigDecimal packetMoney;
    @ApiModelProperty("显示的可提余额")
    private BigDecimal cantakeMoney;
    /**
     * Excluded from the generated toString so logging the request never prints the password.
     */
    @ApiModelProperty("支付密码")
    @ToString.Exclude
    private String payPassword;

    @Valid
    @NotEmpty
    @ApiModelProperty(value = "店铺list",required = true)
    private List<OrderShop> shopList;

    @Data
    public static class OrderShop {

        @ApiModelProperty("店铺ID")
        private String shopId;
        @ApiModelProperty("本类商品列表")
        private List<OrderProductInfoReqDTO> products;
        /**
         * Defaults to "1" (logistics delivery) when the client omits it.
         */
        @ApiModelProperty("配送方式  1：物流配送，2：到仓自提 3：活动现场自提")
        private String logisticsType = "1";
        /**
         * Text fields default to "" rather than null when omitted.
         */
        @ApiModelProperty("留言")
        private String message = "";
        @ApiModelProperty("自提时间")
        private String drawTimes = "";
        @ApiModelProperty("物流提示信息")
        private String logisticsHint = "";

        /**
         * Invoice fields have no defaults, so they stay null when omitted.
         */
        @ApiModelProperty("是否开发票（0：不开，1：开）")
        private String invoiceRequired;
        @ApiModelProperty("发票单位（0：个人，1：单位）")
        private String invoiceUnit;
        @ApiModelProperty("发票抬头")
        private String invoiceTitle;
        @ApiModelProperty("发票邮寄地址")
        private String invoiceAddress;
        @ApiModelProperty("发票联系电话")
        private String invoiceContactPhone;
        @ApiModelProperty("发票类型（0：纸质发票，1：电子发票）")
        private String invoiceType;
        @ApiModelProperty("发票纳税人识别号")
        private String invoiceTaxPayerNumber;
    }

}
