/*
 * Response model for an order's details, with Swagger labels on every field and Lombok @Data
 * generating accessors, equals, hashCode and toString. The payment breakdown splits the order's
 * payment across coupon, E-card, card-package, withdrawable-balance, third-party and red-packet
 * amounts. Each of these starts at BigDecimal.ZERO, so an amount that is never set reads as 0
 * rather than null. The order's items are listed as ProductInfo entries.
 */
package com.eldatia.order.api.module.bo.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单详情信息返回
 */
@ApiModel("订单详情")
@Data
public class OrderDetailInfoRes {
	@ApiModelProperty("订单号")
	private String orderId;
	@ApiModelProperty("交易状态")
	private String orderStatus;
	@ApiModelProperty("实收款")
	private BigDecimal actualPrice;
	@ApiModelProperty("下单时间")
	private String createDate;
	@ApiModelProperty("支付号")
	private String payNo;
	@ApiModelProperty("优惠券支付金额")
	private BigDecimal ticketPay = BigDecimal.ZERO;
	@ApiModelProperty("E卡支付金额")
	private BigDecimal eCardPay = BigDecimal.ZERO;
	@ApiModelProperty("卡包支付金额")
	private BigDecimal cardPay = BigDecimal.ZERO;
	@ApiModelProperty("可提支付金额")
	private BigDecimal canTakenPay = BigDecimal.ZERO;
	@ApiModelProperty("第三方支付")
	private BigDecimal thirdPay = BigDecimal.ZERO;
	@ApiModelProperty("领取红包金额")
	private BigDecimal redPackageMoney = BigDecimal.ZERO;
	@ApiModelProperty("商品信息")
	private List<ProductInfo> productInfoList;

	@ApiModel("商品信息")
	@Data
	public static class ProductInfo{
		@ApiModelProperty("商品Id")
		private String productId;
		@ApiModelProperty("商品编码")
		private String skuCode;
		@ApiModelProperty("商品名称")
		private String productName;
		@ApiModelProperty("商品图片地址")
		private String productLogo;
		@ApiModelProperty("零售价")
		private BigDecimal sellPrice;
		/**
		 * Cost price and quantity are held as strings, unlike sellPrice, so callers must parse
		 * them before doing arithmetic.
		 */
		@ApiModelProperty("成本价")
		private String costPrice;
		@ApiModelProperty("商品数量")
		private String qty;

	}
}
