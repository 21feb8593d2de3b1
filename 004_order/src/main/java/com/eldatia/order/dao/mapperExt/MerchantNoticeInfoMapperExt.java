/*
 * Reads a shop's notice records, without caching.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MerchantNoticeInfo;

import org.apache.ibatis.annotations.Param;

public interface MerchantNoticeInfoMapperExt {

	/**
	 * 根据商家ID获取公告信息(最新的一个)
	 * @param shopId
	 * @return
	 */
	MerchantNoticeInfo getLatestValidByShopId(@Param("shopId") String shopId);

	/**
	 * Takes only shopId, so any status filtering lives in the SQL rather than in a parameter.
	 */
	MerchantNoticeInfo getBusinessSaidByShopIdwithStatus(@Param("shopId") String shopId);

}
