/*
 * Maps order consume log rows, keyed by a Long consumeId, with the annotation cache on the
 * primary-key read. The read stores its row under the prefix plus consumeId; delete evicts by its
 * argument and the two inserts and two updates evict by record.consumeId, so all five writes
 * target the entry the read created.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderConsumeLog;

public interface MobileOrderConsumeLogMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_consume_log_consumeId'+#args[0]")
    )
    int deleteByPrimaryKey(Long consumeId);

    /**
     * There is no null guard on either insert, so the record must be non-null for the eviction key
     * to be built.
     */
    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_consume_log_consumeId'+#args[0].consumeId")
    )
    int insert(MobileOrderConsumeLog record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_consume_log_consumeId'+#args[0].consumeId")
    )
    int insertSelective(MobileOrderConsumeLog record);

    @Cache(key="'mobile_order_consume_log_consumeId'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MobileOrderConsumeLog selectByPrimaryKey(Long consumeId);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_consume_log_consumeId'+#args[0].consumeId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MobileOrderConsumeLog record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_consume_log_consumeId'+#args[0].consumeId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MobileOrderConsumeLog record);
}
