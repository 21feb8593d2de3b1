/*
 * MyBatis row operations for MallShopStrategy, keyed by String recId, with the primary-key read
 * cached. Delete, both inserts and both updates each evict 'mall_shop_strategy_recId' plus the
 * record's id. Any write to a strategy row is therefore followed by a fresh database read on the
 * next lookup.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopStrategy;

public interface MallShopStrategyMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_shop_strategy_recId'+#args[0]")
    })
    int deleteByPrimaryKey(String recId);


    /**
     * Takes the key from record.recId, so recId must be set before insert for the matching entry
     * to be evicted; recId "R7" drops mall_shop_strategy_recIdR7.
     */
    @CacheDelete({
        @CacheDeleteKey("'mall_shop_strategy_recId'+#args[0].recId")
    })
    int insert(MallShopStrategy record);


    @CacheDelete({
        @CacheDeleteKey("'mall_shop_strategy_recId'+#args[0].recId")
    })
    int insertSelective(MallShopStrategy record);

    
    @Cache(expire=360, autoload=true, key="'mall_shop_strategy_recId'+#args[0]", requestTimeout=600)
    MallShopStrategy selectByPrimaryKey(String recId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_strategy_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallShopStrategy record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_strategy_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallShopStrategy record);
}
