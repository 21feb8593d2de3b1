/*
 * Declares primary-key CRUD for SlyderAdventuresReceiveLog keyed by a Long recordId, caching
 * selectByPrimaryKey under 'slyder_adventures_receive_log_recordId' plus the recordId. Delete and
 * both updates evict that key so the next select reloads. Inserts carry no eviction.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.SlyderAdventuresReceiveLog;

public interface SlyderAdventuresReceiveLogMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'slyder_adventures_receive_log_recordId'+#args[0]")
    })
    int deleteByPrimaryKey(Long recordId);

    int insert(SlyderAdventuresReceiveLog record);

    int insertSelective(SlyderAdventuresReceiveLog record);

    /**
     * Held for 360 seconds and refreshed by autoload while requested within 600 seconds. For
     * example, recordId 9 gives slyder_adventures_receive_log_recordId9.
     */
    @Cache(expire = 360, key = "'slyder_adventures_receive_log_recordId'+#args[0]", autoload = true, requestTimeout = 600)
    SlyderAdventuresReceiveLog selectByPrimaryKey(Long recordId);

    @CacheDelete({
            @CacheDeleteKey(value = "'slyder_adventures_receive_log_recordId'+#args[0].recordId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(SlyderAdventuresReceiveLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'slyder_adventures_receive_log_recordId'+#args[0].recordId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(SlyderAdventuresReceiveLog record);
}
