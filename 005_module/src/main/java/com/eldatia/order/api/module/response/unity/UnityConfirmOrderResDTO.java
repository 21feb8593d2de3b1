/*
 * Carries the confirm-order response: order-wide totals, address, voucher, notice and tip data,
 * and a list of shops. Each shop nests its products, freight details and delivery options, and
 * each self-take option nests a location and its pickup times. Lombok @Data generates the
 * accessors, and @Accessors(chain = true) makes every setter return this, so a response can be
 * built in one chained expression. Four shop fields marked @JsonIgnore are left out of the
 * serialized JSON and hidden from Swagger.
 */
package com.eldatia.order.api.module.response.unity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.eldatia.order.api.module.enums.MobileShopTypeEnum;
import com.eldatia.order.api.module.request.VoucherInfo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * @Desc 确认订单响应dto
 */
@Data
@Accessors(chain = true)
public class UnityConfirmOrderResDTO implements Serializable {

    /**
     * Starts as true. Nothing in this class derives it from the shops' own canSubmitOrder flags,
     * so whoever fills the response must combine them and set false when any shop blocks the
     * order.
     */
    @ApiModelProperty("是否能够提交订单，默认为是")
    private boolean canSubmitOrder = true;

    @ApiModelProperty("店铺信息")
    private List<ConfirmOrderShop> shopList;

    @ApiModelProperty("应付总金额")
    private BigDecimal amount;

    @ApiModelProperty("商品总金额")
    private BigDecimal totalProductAmount;

    @ApiModelProperty("总运费")
    private BigDecimal totalFreight;

    @ApiModelProperty("未支付提示信息")
    private String notPayHint;

    @ApiModelProperty("可提余额")
    private BigDecimal canTakeMoney;

    @ApiModelProperty("卡包余额 ")
    private BigDecimal packetMoney;

    @ApiModelProperty("可扣E卡钱数 ")
    private BigDecimal eCardAmount;

    /**
     * Uses a String with inverted meaning: "1" means the buyer has no voucher and "0" means one
     * exists.
     */
    @ApiModelProperty("是否有购物券(1代表无，0代表有) ")
    private String noVoucher;

    @ApiModelProperty("购物券金额")
    private BigDecimal voucherAmount;

    @ApiModelProperty("使用规则")
    private String voucherRule;

    @ApiModelProperty("组装超过配送范围的综合仓/分仓提示信息")
    private UnityConfirmOrderResDTO.TipInfo tipInfo;

    @ApiModelProperty("收货地址信息")
    private UnityReceiveAddressResDTO address;

    @ApiModelProperty("优惠券信息")
    private List<VoucherInfo> voucherList;

    /**
     * Primitive booleans cannot be null, and Lombok names their getters isExistsCrossBorder and
     * isRealName rather than get-prefixed ones.
     */
    @ApiModelProperty("是否存在跨境购")
    private boolean existsCrossBorder = false;

    @ApiModelProperty("是否已经实名制")
    private boolean realName = false;

    @ApiModelProperty("满减2.0开始的券信息")
    private NewTicketInfo ticketInfo;

    @ApiModelProperty("公告信息")
    private UnityConfirmOrderResDTO.Notice notice;

    @ApiModelProperty("预下单id")
    private String preOrderId;

    @ApiModelProperty("团Id")
    private String tuanId;

    @ApiModelProperty("优惠总价")
    private BigDecimal preferential;

    @Data
    @Accessors(chain = true)
    public static class Notice implements Serializable {
        @ApiModelProperty("公告id")
        private String noticeId;

        @ApiModelProperty("公告图标")
        private String noticeLeftIcon;

        @ApiModelProperty("公告内容")
        private String noticeContent;

        @ApiModelProperty("公告url")
        private String noticeUrl;
    }

    @Data
    @Accessors(chain = true)
    public static class TipInfo implements Serializable {
        @ApiModelProperty("提示信息")
        private String one;

        @ApiModelProperty("提示信息中的店铺名称")
        private String two;

        @ApiModelProperty("友好的提示信息")
        private String three;
    }

    @Data
    @Accessors(chain = true)
    public static class ConfirmOrderShop implements Serializable {
        @ApiModelProperty("1是移动2是到家")
        private String terminal;

        @ApiModelProperty("店铺logo图标")
        private String shopLogo;

        @ApiModelProperty("店铺Id")
        private String shopId;

        @ApiModelProperty("店铺名称")
        private String shopName;

        /**
         * Both invoice fields are pre-filled at construction. The reason text is present even
         * while canRequireInvoice stays "1", so readers should check the flag before showing the
         * reason.
         */
        @ApiModelProperty("店铺能否开发票  能:1 不能:0 综合仓默认1")
        private String canRequireInvoice = "1";

        @ApiModelProperty("店铺不能开发票的原因 canRequireInvoice为0的时候才会有值")
        private String canNotRequireInvoiceReason = "周边好货及部分不含税店铺不可开发票";

        /**
         * Defaults to BigDecimal.ZERO rather than null, so adding shop freights into a total works
         * even when no freight was set.
         */
        @ApiModelProperty("运费")
        private BigDecimal freight = BigDecimal.ZERO;

        /**
         * Collections.emptyList() is immutable, so calling add on the default throws
         * UnsupportedOperationException. To attach details, set a new mutable list instead.
         */
        @ApiModelProperty("店铺商品运费详情列表")
        private List<FreightDetail> freightDetailList =Collections.emptyList();

        @ApiModelProperty("店铺商品总金额 原amount 不含运费")
        private BigDecimal shopProductAmount;

        @ApiModelProperty("商品信息")
        private List<UnityCreateOrderProductInfoResDTO> products;

        @ApiModelProperty("超出范围提示：超出配送范围，部分商品由总仓发货，需按正常快递时效来配送，请您注意查收！")
        private String tip;

        @ApiModelProperty("物流提示信息")
        private String logisticsHint = "";

        @ApiModelProperty(value = "上级综合仓id", hidden = true)
        @JsonIgnore
        private String parentStorageId;

        @ApiModelProperty(value = "是否在综合仓范围内", hidden = true)
        @JsonIgnore
        private boolean inRange;

        @ApiModelProperty(value = "店铺类型", hidden = true)
        @JsonIgnore
        private MobileShopTypeEnum shopTypeEnum;

        /**
         * This shop-level flag is never serialized, so the client sees only the top-level
         * canSubmitOrder that is derived from it.
         */
        @ApiModelProperty(value = "是否能够提交订单，默认为是 只要有一个店铺这个值为false 都不可以下单", hidden = true)
        @JsonIgnore
        private boolean canSubmitOrder = true;

        @ApiModelProperty("是否存在跨境购")
        private boolean existsCrossBorder = false;

        @ApiModelProperty("是否可以默认自提(综合仓/拼团/新人无收货地址)")
        private boolean defaultSelfTake = false;

        @ApiModelProperty("物流配送方式")
        private List<UnityConfirmOrderResDTO.DeliveryType> deliveryTypes;

        @ApiModelProperty("优惠总价")
        private BigDecimal preferential;

    }

    @Data
    @Accessors(chain = true)
    public static class DeliveryType implements Serializable {
        /**
         * A value of 1 means courier delivery and 2 means self-take. Only a self-take entry is
         * expected to carry selfTakeInfo; for delivery it stays null.
         */
        @ApiModelProperty("物流类型，1:物流 2:自提")
        private Integer typeCode;

        @ApiModelProperty("描述")
        private String desc;

        /**
         * An Integer flag, 0 or 1, rather than a boolean. When several options are listed, the one
         * with 1 is the preselected choice.
         */
        @ApiModelProperty("是否为默认 0:否 1:是")
        private Integer defaultOption;

        @ApiModelProperty("自提信息实体（如果是物流，对象为空）")
        private UnityConfirmOrderResDTO.SelfTakeInfo selfTakeInfo;
    }

    @Data
    @Accessors(chain = true)
    public static class FreightDetail implements Serializable {

        @ApiModelProperty("运费类型")
        private String freightTypeCode;

        @ApiModelProperty("运费描述")
        private String freightTypeName;

        @ApiModelProperty("运费详细描述")
        private String freightDesc;

        @ApiModelProperty("运费")
        private BigDecimal freight;

        /**
         * Several images are listed when a free-shipping threshold covers many goods, and a single
         * image when a freight template applies to one item.
         */
        @ApiModelProperty(value = "商品图片数组",notes = "如果是满免就是有多个，如果是运费模版就只有一个")
        private List<String> commodityLogoList;
    }

    @Data
    @Accessors(chain = true)
    public static class SelfTakeInfo implements Serializable {
        @ApiModelProperty("自提地点")
        private String selfTakeLocation;

        @ApiModelProperty("自提时间")
        private List<UnityConfirmOrderResDTO.SelfTakeTime> selfTakeTimes;
    }

    /**
     * Besides the no-args constructor, an all-args constructor allows a one-line entry such as new
     * SelfTakeTime("09:00-18:00").
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Accessors(chain = true)
    public static class SelfTakeTime implements Serializable {
        @ApiModelProperty("自提时间 (如果是全天：则返回`全天`，如果是区间则返回`09:00-18:00`)")
        private String timeDesc;
    }
}
