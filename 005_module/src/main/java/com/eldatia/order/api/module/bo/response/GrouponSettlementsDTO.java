package com.eldatia.order.api.module.bo.response;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 拼团结算表 信息实体
 */
@Data
@Accessors(chain = true)
public class GrouponSettlementsDTO {

	/**
	 * 店铺id
	 */
	private String shopId;

	/**
	 * 拼成功数
	 */
	private Integer sales;

	/**
	 * 拼团活动id
	 */
	private String activityId;

	/**
	 * 拼团活动状态描述
	 */
	private String activityStatus;

	/**
	 * 拼团产品id
	 */
	private String productId;

	/**
	 * 每日拼团总金额
	 */
	private BigDecimal totalEarning;

	/**
	 * 对账日期
	 */
	private Date accountDate;
}
