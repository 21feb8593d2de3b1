/*
 * Declares primary-key CRUD for UserCashLog keyed by a String recordId, cached through
 * AutoLoadCache under 'user_cash_log_recordId' plus the recordId. selectByPrimaryKey fills the
 * entry, and each delete, insert and update evicts it, so a read after any write reloads the row.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.UserCashLog;

public interface UserCashLogMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'user_cash_log_recordId'+#args[0]")
    })
    int deleteByPrimaryKey(String recordId);

    /**
     * Insert has no null condition, so the record must be non-null for record.recordId to be read.
     */
    @CacheDelete({
            @CacheDeleteKey(value = "'user_cash_log_recordId'+#args[0].recordId")
    })
    int insert(UserCashLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'user_cash_log_recordId'+#args[0].recordId")
    })
    int insertSelective(UserCashLog record);

    @Cache(expire = 360, key = "'user_cash_log_recordId'+#args[0]", autoload = true, requestTimeout = 600)
    UserCashLog selectByPrimaryKey(String recordId);

    @CacheDelete({
            @CacheDeleteKey(value = "'user_cash_log_recordId'+#args[0].recordId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(UserCashLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'user_cash_log_recordId'+#args[0].recordId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(UserCashLog record);
}
