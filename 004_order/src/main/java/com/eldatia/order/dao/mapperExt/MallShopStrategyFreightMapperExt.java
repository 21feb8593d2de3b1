/*
 * Fetches a shop's freight strategy rows through a cache.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopStrategyFreight;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The key prefix mall_shop_strategy_freight_selectByShopId differs from the
 * mall_shop_strategy_selectByShopId prefix in MallShopStrategyMapperExt, so the two entries for
 * one shopId never collide.
 */
public interface MallShopStrategyFreightMapperExt extends BaseMapper {

	/**
	 * 根据店铺ID获取 运费的信息
	 * @param shopId
	 * @return
	 */
	@Cache(key = "'mall_shop_strategy_freight_selectByShopId'+#args[0]", expire = 360, autoload = true,requestTimeout = 10 * 60)
	List<MallShopStrategyFreight> selectByShopId(@Param("shopId") String shopId);

}
