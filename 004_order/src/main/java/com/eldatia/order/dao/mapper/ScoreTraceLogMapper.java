/*
 * Declares primary-key CRUD for ScoreTraceLog keyed by a Long id, caching selectByPrimaryKey under
 * 'score_trace_log_id' plus the id; id 12 gives score_trace_log_id12. Delete and the two plain
 * updates evict that key, while inserts and updateByPrimaryKeyWithBLOBs carry no eviction.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.ScoreTraceLog;

public interface ScoreTraceLogMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'score_trace_log_id'+#args[0]")
    })
    int deleteByPrimaryKey(Long id);

    int insert(ScoreTraceLog record);

    int insertSelective(ScoreTraceLog record);

    @Cache(expire = 360, key = "'score_trace_log_id'+#args[0]", autoload = true, requestTimeout = 600)
    ScoreTraceLog selectByPrimaryKey(Long id);

    /**
     * The null check stops eviction from trying to read id off a null record.
     */
    @CacheDelete({
            @CacheDeleteKey(value = "'score_trace_log_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(ScoreTraceLog record);

    int updateByPrimaryKeyWithBLOBs(ScoreTraceLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'score_trace_log_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(ScoreTraceLog record);
}
