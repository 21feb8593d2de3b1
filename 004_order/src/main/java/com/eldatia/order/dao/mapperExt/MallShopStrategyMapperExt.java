package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopStrategy;

import org.apache.ibatis.annotations.Param;

/**
 * 商家购买商品策略
 */
public interface MallShopStrategyMapperExt extends BaseMapper {


    /**
     * 根据商家ID获取商家对应的 购买策略
     *
     * @param shopId
     * @return
     */
    @Cache(key = "'mall_shop_strategy_selectByShopId'+#args[0]", expire = 360, autoload = true, requestTimeout = 10 * 60)
    MallShopStrategy selectByShopId(@Param("shopId") String shopId);

    /**
     * 根据店铺ID查询运费策略
     * @param shopId
     * @return
     */
    MallShopStrategy selectFreightStrategyByShopId(String shopId);



}
