/*
 * MyBatis row operations for CommodityCategoryV2, keyed by String categoryid, with the primary-key
 * read cached. The select stores results under 'commodity_category_v2_categoryid' plus the id.
 * Delete and both updates evict that same key. The three key strings must stay identical, or
 * updated categories keep serving the stale cached copy.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.CommodityCategoryV2;

public interface CommodityCategoryV2Mapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'commodity_category_v2_categoryid'+#args[0]")
    })
    int deleteByPrimaryKey(String categoryid);


    int insert(CommodityCategoryV2 record);


    int insertSelective(CommodityCategoryV2 record);

    
    @Cache(expire=360, autoload=true, key="'commodity_category_v2_categoryid'+#args[0]", requestTimeout=600)
    CommodityCategoryV2 selectByPrimaryKey(String categoryid);
    
    
    @CacheDelete({
        // Uses record.categoryid to rebuild the select's key, e.g. categoryid "C9" evicts
        // commodity_category_v2_categoryidC9; a null record skips eviction.
        @CacheDeleteKey(value = "'commodity_category_v2_categoryid'+#args[0].categoryid", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(CommodityCategoryV2 record);

    @CacheDelete({
        @CacheDeleteKey(value = "'commodity_category_v2_categoryid'+#args[0].categoryid", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(CommodityCategoryV2 record);
}
