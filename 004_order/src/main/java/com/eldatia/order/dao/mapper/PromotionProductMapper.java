/*
 * Declares primary-key CRUD for PromotionProduct rows keyed by a String recId, cached through
 * AutoLoadCache under 'promotion_product_recId' plus the recId. selectByPrimaryKey fills the
 * entry; delete, both inserts and the two plain updates evict it, so the next select reads the
 * database again.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.PromotionProduct;

public interface PromotionProductMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'promotion_product_recId'+#args[0]")
    })
    int deleteByPrimaryKey(String recId);

    @CacheDelete(@CacheDeleteKey(value = "'promotion_product_recId'+#args[0].recId"))
    int insert(PromotionProduct record);

    @CacheDelete(@CacheDeleteKey(value = "'promotion_product_recId'+#args[0].recId"))
    int insertSelective(PromotionProduct record);

    /**
     * The entry expires after 360 seconds, and autoload refreshes it while it is requested within
     * 600 seconds.
     */
    @Cache(expire = 360, key = "'promotion_product_recId'+#args[0]", autoload = true, requestTimeout = 600)
    PromotionProduct selectByPrimaryKey(String recId);

    @CacheDelete({
            @CacheDeleteKey(value = "'promotion_product_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(PromotionProduct record);

    /**
     * No eviction here, so a cached copy for this recId remains until it expires.
     */
    int updateByPrimaryKeyWithBLOBs(PromotionProduct record);

    @CacheDelete({
            @CacheDeleteKey(value = "'promotion_product_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(PromotionProduct record);
}
