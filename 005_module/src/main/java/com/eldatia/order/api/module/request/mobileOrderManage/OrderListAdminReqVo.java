/*
 * Carries the filter, paging and sort fields for an admin order-list query as a plain data holder;
 * Lombok's @Data generates its getters, setters, equals, hashCode and toString. The Swagger
 * annotations document the numeric codes each text filter accepts, while the code itself does not
 * check them.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderListAdminReqVo {
  /**
   * Status codes are passed as text, and per the notes 1001 selects every status rather than one.
   */
  @ApiModelProperty(value = "列表状态" , notes = "0-待付款，50-待发货，100-待收货，150-已完成，200-交易关闭，1001-全部" +
          " 300-售后中，400-售后完成")
  private String searchOrderStatus;
  @ApiModelProperty(value = "商品属性" , notes = "1:蜘点直营商品5:分销代发商品6:代销入库商品7:周边好货商品" +
          "8:综合仓仓供商品9:点点猫商品10:批发通商品" +
          "11:综合仓采购批发通商品12:综合仓直营批发通商品13:预售" +
          "0:未知类型")
  private String searchCommodityType;
  @ApiModelProperty("小订单号")
  private String searchOrderId;
  @ApiModelProperty("父订单号")
  private String searchOrderCode;
  @ApiModelProperty("物流单号")
  private String searchIsLogisticsNo;
  @ApiModelProperty(value = "是否选仓", notes = "0:未选仓,1:已选仓")
  private String searchIsStorageId;
  @ApiModelProperty("第三方订单号")
  private String searchThirdOrder;
  @ApiModelProperty("下单时间:起始")
  private String searchStartCreateDate;
  @ApiModelProperty("下单时间:结束")
  private String searchEndCreateDate;
  @ApiModelProperty("拼团状态 0-拼团中 1-成团 2-未成团")
  private String activityStatus;
  @ApiModelProperty(value = "商品活动类型" , notes = "6-高返,12-转盘,14-预售 17-拼团")
  private String searchSaleType;
  @ApiModelProperty(value = "订单类型" , notes = "1-大平台,2-到家")
  private String searchOrderType;
  @ApiModelProperty(value = "发货方类型" , notes = "1-平台,2-到家(综合仓发货),3-到家(省仓发货),4-周边好货,5-点点猫")
  private String searchSaleOriginal;
  /**
   * Per the notes, this matches the last four characters of a product's skuCode, not the full
   * code.
   */
  @ApiModelProperty(value = "商品编码" , notes = "商品下的skuCode截取后四位")
  private String searchCommodityCode;
  @ApiModelProperty("sku编码")
  private String searchSkuCode;
  /**
   * Primitive int, so an unset page number or page size is 0, not null.
   */
  @ApiModelProperty("起始页")
  private int startPage;
  @ApiModelProperty("每页条数")
  private int pageSize;
  @ApiModelProperty("排序字段")
  private String orderBy;
}
