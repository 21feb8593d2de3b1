/*
 * MyBatis row operations for MallCommoditySku, keyed by String skuId, with the primary-key read
 * cached. Besides the usual update pair, updateByPrimaryKeyWithBLOBs is a third write path.
 * Deletes and all three updates evict 'mall_commodity_sku_skuId' plus the id, so any of them
 * forces the next select to reload.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallCommoditySku;

public interface MallCommoditySkuMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_commodity_sku_skuId'+#args[0]")
    })
    int deleteByPrimaryKey(String skuId);


    int insert(MallCommoditySku record);


    int insertSelective(MallCommoditySku record);

    
    @Cache(expire=360, autoload=true, key="'mall_commodity_sku_skuId'+#args[0]", requestTimeout=600)
    MallCommoditySku selectByPrimaryKey(String skuId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'mall_commodity_sku_skuId'+#args[0].skuId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallCommoditySku record);


    /**
     * Carries the same eviction as the other updates, so whichever update variant a caller picks,
     * the cached SKU for record.skuId is dropped.
     */
    @CacheDelete({
        @CacheDeleteKey(value = "'mall_commodity_sku_skuId'+#args[0].skuId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeyWithBLOBs(MallCommoditySku record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_commodity_sku_skuId'+#args[0].skuId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallCommoditySku record);
}
