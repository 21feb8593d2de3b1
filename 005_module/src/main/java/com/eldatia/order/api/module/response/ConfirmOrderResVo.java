/*
 * Holds the result of confirming an order: totals for the whole order, buyer balances, voucher
 * data, the delivery address, expired items and a list of per-shop sections, each with its own
 * freight, amount and products. Lombok generates accessors, equals, hashCode and toString for the
 * outer class and both nested classes. Because setters are chained, each one returns the same
 * object, so a caller can fill several fields in one expression.
 */
package com.eldatia.order.api.module.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.eldatia.order.api.module.response.mobile.OrderShopDetailResDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

@Data
@Accessors(chain = true)
public class ConfirmOrderResVo {

    /**
     * Each entry is one shop section; the outer amount and totals sit beside these entries, and
     * nothing in this class derives one from the other.
     */
    private List<ConfirmOrderResVo.ConfirmOrderShop> shopList;

    @ApiModelProperty(value = "应付总金额")
    private BigDecimal amount;

    @ApiModelProperty(value = "商品总金额")
    private BigDecimal totalProductAmount;

    @ApiModelProperty(value = "总运费")
    private BigDecimal totalFreight;

    @ApiModelProperty(value = "运费规则")
    private String freightRegular;

    @ApiModelProperty(value = "可提余额")
    private BigDecimal cantakeMoney;

    /**
     * Stored as a string flag, not a boolean: per its annotation, "1" means no voucher and "0"
     * means there is one.
     */
    @ApiModelProperty(value = "是否有购物券(1代表无，0代表有) ")
    private String noVoucher;

    @ApiModelProperty(value = "未支付提示信息")
    private String notPayHint;

    @ApiModelProperty(value = "卡包余额 ")
    private BigDecimal packetMoney;

    @ApiModelProperty(value = "购物券金额")
    private BigDecimal voucherAmount;

    @ApiModelProperty(value = "使用规则")
    private String voucherRule;

    @ApiModelProperty(value = "组装超过3KM范围的综合仓提示信息")
    private TipInfo tipInfo;

    @ApiModelProperty(value = "收货地址信息")
    private MobileReceiveAddressResVo address;

    @ApiModelProperty(value = "过期产品信息")
    private List<ExpiredProductResDTO> expiredList;

    /**
     * Three free-text slots with no format enforced in this class.
     */
    @Data
    @Accessors(chain = true)
    public static class TipInfo{
        private String one;
        private String two;
        private String three;
    }

    @Data
    @Accessors(chain = true)
    public static class ConfirmOrderShop{
        @ApiModelProperty(value = "能否开发票  能:0 不能:1 综合仓默认1")
        private String canRequireInvoice = "1";

        @ApiModelProperty(value = "不能开发票的原因 canRequireInvoice为0的时候才会有值")
        private String canNotRequireInvoiceReason = "周边好货及部分不含税店铺不可开发票";

        @ApiModelProperty(value = "综合仓logo图标")
        private String shopLogo;

        @ApiModelProperty(value = "综合仓Id")
        private String shopId;

        @ApiModelProperty(value = "综合仓名称")
        private String shopName;

        @ApiModelProperty(value = "运费")
        private BigDecimal freight;

        @ApiModelProperty(value = "运费描述")
        private String freightDesc;

        @ApiModelProperty(value = "应付总金额")
        private BigDecimal amount;

        @ApiModelProperty(value = "商品信息")
        private List<OrderShopDetailResDTO.OrderProduct> products;

        @ApiModelProperty(value = "提示")
        private String tip;

        /**
         * A primitive boolean, so it defaults to false and is never null in the output.
         */
        @ApiModelProperty(value = "是否在综合仓范围内")
        private boolean inRange;

        @ApiModelProperty(value = "自提时间")
        private String drawTimes;

        @ApiModelProperty(value = "物流类型")
        private String logisticsType;

        /**
         * Starts as an empty string rather than null.
         */
        @ApiModelProperty(value = "物流提示信息")
        private String logisticsHint = "";

        /**
         * JsonIgnore keeps this field out of the serialized JSON, and hidden drops it from the
         * Swagger model, so it is read only from the Java object.
         */
        @JsonIgnore
        @ApiModelProperty(value = "上级综合仓id", hidden = true)
        private String parentStorageId;
    }


}
