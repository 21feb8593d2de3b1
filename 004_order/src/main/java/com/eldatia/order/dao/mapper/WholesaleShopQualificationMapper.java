/*
 * Maps wholesale shop qualification rows keyed by shopId and keeps one cache entry per shopId in
 * step with writes. selectByPrimaryKey fills the entry, and every write method here evicts it, so
 * the next read goes back to the database.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.WholesaleShopQualification;

/**
* 分销商资质mapper
*/
public interface WholesaleShopQualificationMapper extends BaseMapper {
    /**
     * 根据shopId删除信息
     * @param shopId
     * @return
     */
    @CacheDelete(@CacheDeleteKey(value = "'wholesale_shop_qualification_shopId'+#args[0]"))
    int deleteByPrimaryKey(String shopId);

    /**
     * Evicts by the record's shopId. The key has no separator, so shopId S1 gives
     * wholesale_shop_qualification_shopIdS1, the same key the select stores under.
     */
    @CacheDelete(@CacheDeleteKey(value = "'wholesale_shop_qualification_shopId'+#args[0].shopId"))
    int insert(WholesaleShopQualification record);

    @CacheDelete(@CacheDeleteKey(value = "'wholesale_shop_qualification_shopId'+#args[0].shopId"))
    int insertSelective(WholesaleShopQualification record);

    /**
     * With autoload, an entry that keeps being requested within requestTimeout (600) is refreshed
     * by the cache rather than left to lapse at expire (360).
     */
    @Cache(key = "'wholesale_shop_qualification_shopId'+#args[0]", expire = 360, requestTimeout = 600, autoload = true)
    WholesaleShopQualification selectByPrimaryKey(String shopId);

    /**
     * 根据shopId更新其他字段
     * @param record
     * @return
     */
    @CacheDelete(@CacheDeleteKey(value = "'wholesale_shop_qualification_shopId'+#args[0].shopId",condition = "null != #args[0]"))
    int updateByPrimaryKeySelective(WholesaleShopQualification record);

    /**
     * Unlike the inserts, eviction here runs only for a non-null record.
     */
    @CacheDelete(@CacheDeleteKey(value = "'wholesale_shop_qualification_shopId'+#args[0].shopId",condition = "null != #args[0]"))
    int updateByPrimaryKey(WholesaleShopQualification record);
}
