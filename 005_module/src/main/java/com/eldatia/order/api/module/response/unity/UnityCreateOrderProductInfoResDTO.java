/*
 * Carries one product line of an order-creation response, with identity, display, pricing,
 * sale-type and eligibility data for a SKU. Fields marked JsonIgnore are set and read in server
 * code but left out of the serialized JSON, and hidden=true also drops them from the Swagger
 * model. Lombok generates accessors, equals, hashCode and toString. The chained setters let a
 * caller fill an instance in one expression.
 */
package com.eldatia.order.api.module.response.unity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because Accessors(chain = true) makes every generated setter return this, calls such as new
 * UnityCreateOrderProductInfoResDTO().setSkuId(a).setQuantity(2) compile and can be chained.
 */
@Data
@Accessors(chain = true)
public class UnityCreateOrderProductInfoResDTO implements Serializable {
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
     * A primitive int, so an instance that never had quantity set reports 0 rather than null.
     */
    @ApiModelProperty(value = "数量")
    private int quantity;
    @ApiModelProperty(value = "商品单位名称")
    private String unitName;
    /**
     * The type code is kept as a String, so callers compare it against "0" or "1", not against
     * ints.
     */
    @ApiModelProperty(value = "商品类型：0:直营，1：加盟")
    private String belongType;

    @ApiModelProperty(value = "商品类型描述")
    private String belongName;

    /**
     * The sale type is also a String code; the listed values are 1, 2, 3 and 9.
     */
    @ApiModelProperty(value = "销售类型：1 普通 2 团购 3 预售  9 新预购")
    private String saleType;
    @ApiModelProperty(value = "产品内部类型")
    private String commodityType;

    @ApiModelProperty(value = "活动ID")
    private String activityId;

    /**
     * This starts as true. A product counts as deliverable unless some code explicitly sets the
     * flag to false.
     */
    @ApiModelProperty(value = "商品在购买店铺的配送范围之内，默认是")
    private boolean inRange = true;

    /**
     * This and the next two eligibility flags default to true and are never serialized, so clients
     * only see their effect on the order, not the flags themselves.
     */
    @ApiModelProperty(value = "能否使用优惠券", hidden = true)
    @JsonIgnore
    private boolean canUseTicket = true;
    @ApiModelProperty(value = "能否参与红包抽奖", hidden = true)
    @JsonIgnore
    private boolean canUseRedPacket = true;
    @ApiModelProperty(value = "能否使用E卡", hidden = true)
    @JsonIgnore
    private boolean canUseECard = true;
    /**
     * 是否超市类商品
     */
    @ApiModelProperty(value = "是否为示例超市产品")
    private Boolean superMarketProduct = false;
    /**
     * As a primitive boolean field, Lombok generates isHaveStock, and the JSON property is still
     * haveStock.
     */
    @ApiModelProperty(value = "是否有库存")
    private boolean haveStock = true;
    /**
     * isCrossBorder
     */
    @ApiModelProperty(value = "是否为跨境商品")
    private Boolean isCrossBorder =false;

    /**
     * The storage, commission, template and after-sale fields below are all JsonIgnore, so a round
     * trip through JSON loses them.
     */
    @ApiModelProperty(value = "订单在转给平台前的仓库id",hidden =  true )
    @JsonIgnore
    private String storageId;

    @ApiModelProperty(value = "订单在转给平台前的仓库名称",hidden =  true )
    @JsonIgnore
    private String storageName;
    @ApiModelProperty(value = "商品的上下架状态,仓供才有用到",hidden =  true )
    @JsonIgnore
    private Boolean enable;
    @ApiModelProperty(value = "预购活动id",hidden =  true )
    @JsonIgnore
    private String promotionId;

    @ApiModelProperty(value = "预购活动产品信息json字符串",hidden =  true )
    @JsonIgnore
    private String preOrderPromotionInfoJson;

    @ApiModelProperty(value = "产品分享到微信信息json",hidden =  true )
    @JsonIgnore
    private String productShareInfoJson;
    @ApiModelProperty(value = "平台让利比例",hidden = true)
    @JsonIgnore
    private BigDecimal platformCommission;

    @ApiModelProperty(value = "商家让利比例",hidden = true)
    @JsonIgnore
    private BigDecimal sellerCommission;
    @ApiModelProperty(value = "预购发货时间",hidden = true)
    @JsonIgnore
    private Date preOrderDeliveryDate;

    /**
     * 分类编号
     */
    @ApiModelProperty(value = "分类编号",hidden = true)
    @JsonIgnore
    private String categoryNo;

    /**
     * 是否使用运费模板
     */
    @ApiModelProperty(value = "是否使用运费模板",hidden = true)
    @JsonIgnore
    private String isUseFreightTmpl;
    /**
     * 运费模板id
     */
    @ApiModelProperty(value = "运费模板id",hidden = true)
    @JsonIgnore
    private String freightTemplateId;
    /**
     * skuCode
     */
    @ApiModelProperty(value = "skuCode",hidden = true)
    @JsonIgnore
    private String skuCode;
    /**
     * 组合商品sku信息
     */
    @ApiModelProperty(value = "组合商品sku信息",hidden = true )
    @JsonIgnore
    private String complexSkuInfo;
    /**
     *是否组合商品
     */
    @ApiModelProperty(value = "是否组合商品",hidden = true )
    private Integer isComplex;

    /**
     * Unlike its neighbours, isComplex above is hidden only from Swagger and still appears in the
     * JSON output.
     */
    @ApiModelProperty(value = "商品预期返点比例",hidden = true )
    @JsonIgnore
    private BigDecimal thirdStoreCommission;

    @ApiModelProperty(value = "积分返点",hidden = true )
    @JsonIgnore
    private BigDecimal rebate;
    /**
     *成本价格
     */
    @ApiModelProperty(value = "成本价格",hidden = true )@JsonIgnore
    private BigDecimal costPrice;

    /**
     *税点
     */
    @ApiModelProperty(value = "税点",hidden = true )
    @JsonIgnore
    private BigDecimal taxRate;
    /**
     * 换货售后期限
     */
    @ApiModelProperty(value = "完成订单后换货售后期限",hidden = true )@JsonIgnore
    private Integer exchangeDays;

    /**
     * 退款售后期限
     */
    @JsonIgnore
    @ApiModelProperty(value = "完成订单后退款售后期限",hidden = true )
    private Integer refundDays;

    @ApiModelProperty(value = "产品所属商家id",hidden = true)@JsonIgnore
    private String commodityShopId;

    @ApiModelProperty(value = "产品所属商家名称",hidden = true)@JsonIgnore
    private String commodityShopName;

    /**
     * The Boolean wrapper gets a getter named getIsAdvancePreSale, so the JSON property keeps the
     * "is" prefix. It starts as false rather than null.
     */
    @ApiModelProperty(value = "是否新预售")
    private Boolean isAdvancePreSale = false;

    /**
     * Serialized without a default, so it is null unless set.
     */
    @ApiModelProperty(value = "购买入口店铺id")
    private String agentShopId;


}
