/*
 * MyBatis row operations for CommodityTagSetting, keyed by String tagId. The key lookup is cached
 * under 'commodity_tag_setting_tagId' plus the id. Deletes and updates evict that key; inserts
 * leave the cache as is.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.CommodityTagSetting;

public interface CommodityTagSettingMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'commodity_tag_setting_tagId'+#args[0]")
    })
    int deleteByPrimaryKey(String tagId);


    int insert(CommodityTagSetting record);


    int insertSelective(CommodityTagSetting record);

    
    @Cache(expire=360, autoload=true, key="'commodity_tag_setting_tagId'+#args[0]", requestTimeout=600)
    CommodityTagSetting selectByPrimaryKey(String tagId);
    
    
    @CacheDelete({
        // The evicted key is built from record.tagId and must equal the select's key for the same
        // tag, or the old value stays cached.
        @CacheDeleteKey(value = "'commodity_tag_setting_tagId'+#args[0].tagId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(CommodityTagSetting record);

    @CacheDelete({
        @CacheDeleteKey(value = "'commodity_tag_setting_tagId'+#args[0].tagId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(CommodityTagSetting record);
}
