/*
 * Holds one product line of an order as a plain serializable data carrier: quantity and prices,
 * commissions and rebate, logistics and warehouse details, shop and supplier identifiers,
 * after-sale limits, and promotion and sharing data. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString over every field, so the class has no behavior of its own
 * and no checks between fields. Every field is a wrapper or reference type, so each is null until
 * set, and callers must handle missing quantities, prices and limits. Several flags (isEval,
 * haveStock, complexSku, productType, saleType) are strings holding codes such as Y/N or 0/1
 * rather than booleans, so they must be compared as string values. The JSON fields hold raw text
 * that is never parsed here.
 */
package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 外部订单商品信息实体类
 *
 */
@Data
public class ExternalOrderProduct implements Serializable {
    /**
     * Java serialization compares this value with the receiving class's, so keeping it fixed at 1L
     * lets older serialized instances load after fields are added, with the new fields left null;
     * changing it makes those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 记录编号
     */
    private String recId;
    /**
     * 订单编号
     */
    private Long orderId;
    /**
     * 商品编号
     */
    private String commodityId;
    /**
     * skuId
     */
    private String skuId;
    /**
     * 数量
     */
    private Integer qty;
    /**
     * 购买价格
     */
    private BigDecimal buyPrice;
    /**
     * 单价
     */
    private BigDecimal unitPrice;
    /**
     * 评价状态：Y 已评价；N 待评价
     */
    private String isEval;
    /**
     * 状态：0 正常；-1 取消
     */
    private Integer status;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * SKU描述
     */
    private String skuDesc;
    /**
     * 图片
     */
    private String productLogo;
    /**
     * 商品类型:0 普通 1组合 2预售 3礼包
     */
    private String productType;
    /**
     * 返利
     */
    private BigDecimal rebate;
    /**
     * 第三方返佣
     */
    private BigDecimal  thirdStoreCommission;
    /**
     * 物流方Id
     */
    private String logisticsId;
    /**
     * 物流单号
     */
    private String logisticsNo;
    /**
     * 物流商
     */
    private String logisticsName;
    /**
     * 仓库ID
     */
    private String storageId;
    /**
     * 仓库名称
     */
    private String storageName;
    /**
     * 仓库地址
     */
    private String storageAddress;
    /**
     * 仓库联系人
     */
    private String storageContacts;
    /**
     * 仓库联系电话
     */
    private String storageTel;
    /**
     * 仓库账号
     */
    private String storageAccount;
    /**
     * 仓库类型
     */
    private String storageType;

    /**
     * 店铺De'part编号
     */
    private String departId;
    /**
     * 店铺名称
     */
    private String departName;

    /**
     * 供应商编号
     */
    private String supplierId;

    /**
     * 可退货天数
     */
    private Integer refundDays;
    /**
     * 可换货天数
     */
    private Integer exchangeDays;
    /**
     * 可退货次数
     */
    private Integer refundNum;
    /**
     * 取消原因
     */
    private String cancelReason;
    /**
     * 第三方订单号
     */
    private String thirdOrder;
    /**
     * 包装费
     */
    private BigDecimal packagePrice;
    /**
     * 预计收货时间
     */
    private Date resiverTime;

    /**
     * 税率
     */
    private BigDecimal taxRate;
    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 是否使用运费模板
     */
    private String isUseFreightTmpl ;
    /**
     * 运费模板id
     */
    private String freightTemplateId ;

    /**
     * 活动id
     */
    private String activityId;

    /**
     * 是否组合商品:0 单品 1组合
     */
    private Integer isComplex;
    /**
     * 销售类型:1、正常 2、赠品
     */
    private String saleType;
    /**
     * sku编码
     */
    private String skuCode;
    /**
     * 成本价
     */
    private BigDecimal costPrice;
    /**
     * 平台返佣
     */
    private BigDecimal platformCommission;
    /**
     * 卖家返佣
     */
    private BigDecimal sellerCommission;
    /**
     * 是否有库存:Y、有 ,N 、无
     */
    private String haveStock;
    /**
     * 指导价
     */
    private BigDecimal thirdPrice;
    /**
     * 预计发货时间
     */
    private Date preOrderDeliveryDate;
    /**
     * 引荐人id
     */
    private String referrerId;
    /**
     * 分享相关信息json
     */
    private String shareInfoJson;
    /**
     * 代理商品原归属于店铺编号
     */
    private String agentShopId;
    /**
     * 是否是复合sku，1表示是，0-不是
     */
    private String complexSku;
    /**
     * 订单商品级别的营销活动信息
     */
    private String promotionDataJson;
    /**
     * 是否跨境
     */
    private String crossBorder;

}
