/*
 * MyBatis row operations for MallShopStrategyFreight, keyed by String recId, with the primary-key
 * read cached. Every write evicts 'mall_shop_strategy_freight_recId' plus the id, and that
 * includes both inserts. The five eviction keys and the select key share one prefix; changing it
 * in one place but not the others leaves stale entries.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopStrategyFreight;

public interface MallShopStrategyFreightMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_shop_strategy_freight_recId'+#args[0]")
    })
    int deleteByPrimaryKey(String recId);


    /**
     * Insert eviction reads record.recId without a null check; for recId "F2" the dropped key is
     * mall_shop_strategy_freight_recIdF2.
     */
    @CacheDelete({
        @CacheDeleteKey("'mall_shop_strategy_freight_recId'+#args[0].recId")
    })
    int insert(MallShopStrategyFreight record);


    @CacheDelete({
        @CacheDeleteKey("'mall_shop_strategy_freight_recId'+#args[0].recId")
    })
    int insertSelective(MallShopStrategyFreight record);

    
    @Cache(expire=360, autoload=true, key="'mall_shop_strategy_freight_recId'+#args[0]", requestTimeout=600)
    MallShopStrategyFreight selectByPrimaryKey(String recId);
    
    
    @CacheDelete({
        // Update eviction is guarded by the null condition, so a null record performs no cache
        // deletion.
        @CacheDeleteKey(value = "'mall_shop_strategy_freight_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallShopStrategyFreight record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_strategy_freight_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallShopStrategyFreight record);
}
