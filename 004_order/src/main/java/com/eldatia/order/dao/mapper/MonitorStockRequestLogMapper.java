/*
 * Declares primary-key CRUD for MonitorStockRequestLog, with selectByPrimaryKey cached per id
 * under 'Monitor_Stock_Request_Log_id'. Deletes, inserts and the two plain updates evict that key.
 * The key is built by string concatenation, so the entry for id "5" is
 * Monitor_Stock_Request_Log_id5.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MonitorStockRequestLog;

public interface MonitorStockRequestLogMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'Monitor_Stock_Request_Log_id'+#args[0]")
    })
    int deleteByPrimaryKey(String id);

    /**
     * Insert has no null guard, so the record must be non-null for #args[0].id to evaluate.
     */
    @CacheDelete(@CacheDeleteKey(value = "'Monitor_Stock_Request_Log_id'+#args[0].id"))
    int insert(MonitorStockRequestLog record);

    @CacheDelete(@CacheDeleteKey(value = "'Monitor_Stock_Request_Log_id'+#args[0].id"))
    int insertSelective(MonitorStockRequestLog record);

    @Cache(expire = 360, key = "'Monitor_Stock_Request_Log_id'+#args[0]", autoload = true, requestTimeout = 600)
    MonitorStockRequestLog selectByPrimaryKey(String id);

    @CacheDelete({
            @CacheDeleteKey(value = "'Monitor_Stock_Request_Log_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MonitorStockRequestLog record);

    /**
     * Has no eviction annotation, so a cached select result for this id stays until its 360-second
     * expiry.
     */
    int updateByPrimaryKeyWithBLOBs(MonitorStockRequestLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'Monitor_Stock_Request_Log_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MonitorStockRequestLog record);
}
