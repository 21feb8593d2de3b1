/*
 * Maps merchant cash log rows, keyed by a String recordId, through MyBatis with a cache in front
 * of the primary-key lookup. The lookup caches its row under the prefix plus recordId, and delete,
 * both inserts and both updates evict that entry, so a read after a write for that recordId
 * reloads from the database.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileMerchantCashLog;

public interface MobileMerchantCashLogMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_merchant_cash_log_recordId'+#args[0]")
    )
    int deleteByPrimaryKey(String recordId);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_merchant_cash_log_recordId'+#args[0].recordId")
    )
    int insert(MobileMerchantCashLog record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_merchant_cash_log_recordId'+#args[0].recordId")
    )
    int insertSelective(MobileMerchantCashLog record);

    /**
     * recordId "R1" caches under "mobile_merchant_cash_log_recordIdR1", the same string the write
     * annotations rebuild from record.recordId.
     */
    @Cache(key="'mobile_merchant_cash_log_recordId'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MobileMerchantCashLog selectByPrimaryKey(String recordId);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_merchant_cash_log_recordId'+#args[0].recordId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MobileMerchantCashLog record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_merchant_cash_log_recordId'+#args[0].recordId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MobileMerchantCashLog record);
}
