/*
 * Totals a user's cash log entries for one payment.
 */
package com.eldatia.order.dao.mapperExt;

import java.util.HashMap;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 用户账户资金变动mapper
 */
public interface MobileMerchantCashLogMapperExt {
	/**
	 * Returns a map keyed AMOUNT and TIME, and orderId is matched against PAYMENT_NO. When no row
	 * matches, SUM and MAX both yield NULL.
	 */
	@Select("select sum(RUNNING_AMOUNT) AS AMOUNT,max(CREATE_DATE) as TIME   from mobile_merchant_cash_log \n" +
	"where USER_ID=#{userId} and  PAYMENT_NO=#{orderId} and NO_TYPE=#{noType}") HashMap<String, Object> querySumAmount
			(@Param("userId") String userId, @Param("orderId") String orderId, @Param("noType") String
					noType);

}
