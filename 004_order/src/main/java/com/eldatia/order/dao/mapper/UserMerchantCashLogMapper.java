/*
 * Declares primary-key CRUD for UserMerchantCashLog keyed by a String recordId, cached through
 * AutoLoadCache under 'user_merchant_cash_log_recordId' plus the recordId. selectByPrimaryKey
 * fills the entry, and every delete, insert and update evicts it, using the argument or the
 * record's recordId, so reads after writes reload.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.UserMerchantCashLog;

public interface UserMerchantCashLogMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'user_merchant_cash_log_recordId'+#args[0]")
    })
    int deleteByPrimaryKey(String recordId);

    @CacheDelete({
            @CacheDeleteKey(value = "'user_merchant_cash_log_recordId'+#args[0].recordId")
    })
    int insert(UserMerchantCashLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'user_merchant_cash_log_recordId'+#args[0].recordId")
    })
    int insertSelective(UserMerchantCashLog record);

    /**
     * Cached for 360 seconds and refreshed by autoload while requested within 600 seconds. For
     * example, recordId "A1" maps to user_merchant_cash_log_recordIdA1.
     */
    @Cache(expire = 360, key = "'user_merchant_cash_log_recordId'+#args[0]", autoload = true, requestTimeout = 600)
    UserMerchantCashLog selectByPrimaryKey(String recordId);

    /**
     * Null records skip eviction, since the key expression needs recordId.
     */
    @CacheDelete({
            @CacheDeleteKey(value = "'user_merchant_cash_log_recordId'+#args[0].recordId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(UserMerchantCashLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'user_merchant_cash_log_recordId'+#args[0].recordId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(UserMerchantCashLog record);
}
