/*
 * Finds the activity product row for a shop, product and SKU.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MerchantActivityProduct;

import org.apache.ibatis.annotations.Param;

/**
 * Not cached, so each call queries the database.
 */
public interface MerchantActivityProductMapperExt extends BaseMapper {

	// 查询活动商品
	MerchantActivityProduct selectProduct(@Param("shopId") String shopId, @Param("productId") String productId, @Param("skuId") String skuId);

}
