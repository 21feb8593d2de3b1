/*
 * Carries order-list filters as strings; Lombok generates accessors and a toString, and with chain
 * = true each setter returns this so calls can be chained.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
public class MallOrderParam {
	/**
	 * 订单状态
	 */
	private  String  orderStatus;
	/**
	 * 商家Id
	 */
	private  String  shopId;
	/**
	 * 买家Id
	 */
	private  String  buyerId;
	/**
	 * 是否评价
	 */
	private  String  isEval;
	/**
	 * 订单来源
	 */
	private  String  clientType;
}
