/*
 * Models one shop's part of a mobile order detail response: who the shop is, its freight and
 * amount totals, its product lines, a freight breakdown by type and whether an invoice can be
 * requested. Lombok's @Data generates accessors, equals, hashCode and toString for the outer class
 * and for both nested classes. In OrderProduct, fields marked @JsonIgnore are left out when
 * Jackson reads or writes JSON, so clients see only the unmarked fields.
 */
package com.eldatia.order.api.module.response.mobile;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class OrderShopDetailResDTO {
    @ApiModelProperty(value = "店铺Id")
    private String shopId;
    @ApiModelProperty(value = "店铺Logo")
    private String shopLogo;
    @ApiModelProperty(value = "店铺名称")
    private String shopName;
    @ApiModelProperty(value = "店铺商品总运费")
    private BigDecimal freight;
    @ApiModelProperty(value = "店铺商品总金额")
    private BigDecimal amount;
    @ApiModelProperty(value = "店铺商品列表")
    private List<OrderProduct> products;
    @ApiModelProperty(value = "店铺商品运费详情列表")
    private List<FreightDetail> freightDetailList;

    /**
     * Every new instance starts out invoice-eligible; the flag is a string, so callers compare it
     * with "0" or "1" rather than test a boolean.
     */
    @ApiModelProperty(value = "能否开发票  能:1 不能:0")
    private String canRequireInvoice = "1";
    /**
     * This default text is set on construction whatever canRequireInvoice holds, so it stays
     * filled in unless a caller overwrites it.
     */
    @ApiModelProperty(value = "不能开发票的原因 canRequireInvoice为0的时候才会有值")
    private String canNotRequireInvoiceReason = "周边好货及部分不含税店铺不可开发票";


    /**
     * One entry of the per-type freight breakdown held in freightDetailList.
     */
    @Data
    public static class FreightDetail implements Serializable {
        @ApiModelProperty(value = "运费类型")
        private String freightTypeCode;
        @ApiModelProperty(value = "运费描述")
        private String freightTypeName;
        @ApiModelProperty(value = "运费详细描述")
        private String freightDesc;
        @ApiModelProperty(value = "运费")
        private BigDecimal freight;
        @ApiModelProperty(value = "商品图片数组", notes = "如果是满免就是有多个，如果是运费模版就只有一个")
        private List<String> commodityLogoList;
    }

    /**
     * One entry of products, holding both the fields sent to clients and internal pricing, stock
     * and after-sale data hidden from JSON.
     */
    @Data
    public static class OrderProduct implements Serializable {
        @ApiModelProperty(value = "productId")
        private String productId;
        @ApiModelProperty(value = "skuId")
        private String skuId;
        @ApiModelProperty(value = "产品名称")
        private String productName;
        @ApiModelProperty(value = "产品logo")
        private String productLogo;
        @ApiModelProperty(value = "sku描述")
        private String skuDesc;
        @ApiModelProperty(value = "价格")
        private BigDecimal price;
        /**
         * Primitive int, so an unset quantity reads as 0, never null.
         */
        @ApiModelProperty(value = "数量")
        private int quantity;

        @ApiModelProperty(value = "商品单位名称")
        private String unitName;

        @ApiModelProperty(value = "商品类型：0:直营，1：加盟")
        private String belongType;

        @ApiModelProperty(value = "商品类型描述")
        private String belongName;

        @ApiModelProperty(value = "销售类型：1 普通 2 团购 3 预售  9 新预购")
        private String saleType;

        @ApiModelProperty(value = "产品内部类型")
        private String commodityType;
        @ApiModelProperty(value = "活动ID")
        private String activityId;
        @JsonIgnore
        @ApiModelProperty(value = "能否使用优惠券")
        private Boolean canUseTicket;
        @JsonIgnore
        @ApiModelProperty(value = "订单在转给平台前的仓库id")
        private String storageId;
        @JsonIgnore
        @ApiModelProperty(value = "订单在转给平台前的仓库名称")
        private String storageName;
        /**
         * For a primitive boolean named isEnable, Lombok generates isEnable() and setEnable()
         * rather than getIsEnable().
         */
        @JsonIgnore
        @ApiModelProperty(value = "商品的上下架状态,仓供才有用到")
        private boolean isEnable;
        @JsonIgnore
        @ApiModelProperty(value = "预购活动id")
        private String promotionId;
        @JsonIgnore
        @ApiModelProperty(value = "预购活动产品信息json字符串")
        private String preOrderPromotionInfoJson;

        @JsonIgnore
        @ApiModelProperty(value = "平台让利比例",hidden = true)
        private BigDecimal platformCommission;

        @JsonIgnore
        @ApiModelProperty(value = "商家让利比例",hidden = true)
        private BigDecimal sellerCommission;

        @JsonIgnore
        @ApiModelProperty(value = "分类编号",hidden = true)
        private String categoryNo;

        @JsonIgnore
        @ApiModelProperty(value = "是否使用运费模板",hidden = true)
        private String isUseFreightTmpl;

        @JsonIgnore
        @ApiModelProperty(value = "运费模板id",hidden = true)
        private String freightTemplateId;
        @JsonIgnore
        @ApiModelProperty(value = "skuCode",hidden = true)
        private String skuCode;
        @JsonIgnore
        @ApiModelProperty(value = "组合商品sku信息",hidden = true)
        private String complexSkuInfo;
        @ApiModelProperty(value = "是否组合商品",hidden = true)
        private Integer isComplex;

        @JsonIgnore
        @ApiModelProperty(value = "商品预期返点比例",hidden = true)
        private BigDecimal thirdStoreCommission;

        @JsonIgnore
        @ApiModelProperty(value = "积分返点",hidden = true)
        private BigDecimal rebate;

        @JsonIgnore
        @ApiModelProperty(value = "成本价格",hidden = true)
        private BigDecimal costPrice;

        @JsonIgnore
        @ApiModelProperty(value = "税点",hidden = true)
        private BigDecimal taxRate;

        /**
         * Boxed Integer, so null can be told apart from a period of 0 days.
         */
        @JsonIgnore
        @ApiModelProperty(value = "完成订单后换货售后期限",hidden = true)
        private Integer exchangeDays;

        @JsonIgnore
        @ApiModelProperty(value = "完成订单后退款售后期限",hidden = true)
        private Integer refundDays;
    }
}
