/*
 * MyBatis row operations for MerchantActivityProduct, keyed by String recId, with the primary-key
 * read cached. selectByPrimaryKey fills the cache under 'merchant_activity_product_recId' plus the
 * id. Delete, both inserts and both updates remove that key. Select and evictions must keep the
 * same prefix and id field for invalidation to hit.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MerchantActivityProduct;

public interface MerchantActivityProductMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'merchant_activity_product_recId'+#args[0]")
    })
    int deleteByPrimaryKey(String recId);


    /**
     * Insert evicts by record.recId with no null guard, so an entry cached for that recId before
     * the insert is removed.
     */
    @CacheDelete({
        @CacheDeleteKey("'merchant_activity_product_recId'+#args[0].recId")
    })
    int insert(MerchantActivityProduct record);


    @CacheDelete({
        @CacheDeleteKey("'merchant_activity_product_recId'+#args[0].recId")
    })
    int insertSelective(MerchantActivityProduct record);

    
    /**
     * Cached with expire=360 and autoload on, while requestTimeout=600 stops refreshing entries
     * that go unrequested; eviction from the writes is what makes changes visible sooner.
     */
    @Cache(expire=360, autoload=true, key="'merchant_activity_product_recId'+#args[0]", requestTimeout=600)
    MerchantActivityProduct selectByPrimaryKey(String recId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'merchant_activity_product_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MerchantActivityProduct record);

    @CacheDelete({
        @CacheDeleteKey(value = "'merchant_activity_product_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MerchantActivityProduct record);
}
