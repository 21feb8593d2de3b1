/*
 * Declares primary-key CRUD for NoticeLogistics keyed by an Integer id. selectByPrimaryKey is
 * cached under 'notice_logistics_id' plus the id, so id 3 maps to notice_logistics_id3. Delete and
 * both updates evict that key.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.NoticeLogistics;

public interface NoticeLogisticsMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'notice_logistics_id'+#args[0]")
    })
    int deleteByPrimaryKey(Integer id);

    /**
     * Inserts carry no eviction, so any cached entry for the same id is left to expire after 360
     * seconds.
     */
    int insert(NoticeLogistics record);

    int insertSelective(NoticeLogistics record);

    @Cache(expire = 360, key = "'notice_logistics_id'+#args[0]", autoload = true, requestTimeout = 600)
    NoticeLogistics selectByPrimaryKey(Integer id);

    @CacheDelete({
            @CacheDeleteKey(value = "'notice_logistics_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(NoticeLogistics record);

    @CacheDelete({
            @CacheDeleteKey(value = "'notice_logistics_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(NoticeLogistics record);
}
