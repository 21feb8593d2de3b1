/*
 * Declares primary-key CRUD for MobileUserPacketMoneyLog rows, cached per recId through
 * AutoLoadCache. selectByPrimaryKey fills the key 'mobile_user_packet_money_log_recId' plus the
 * id. Each write evicts that key, taken from the id argument or from the record's recId, so the
 * next read sees the written row.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileUserPacketMoneyLog;

public interface MobileUserPacketMoneyLogMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_packet_money_log_recId'+#args[0]")
    })
    int deleteByPrimaryKey(String recordId);

    @CacheDelete(@CacheDeleteKey(value = "'mobile_user_packet_money_log_recId'+#args[0].recId"))
    int insert(MobileUserPacketMoneyLog record);

    @CacheDelete(@CacheDeleteKey(value = "'mobile_user_packet_money_log_recId'+#args[0].recId"))
    int insertSelective(MobileUserPacketMoneyLog record);

    /**
     * Cached for 360 seconds and kept refreshed by autoload while requested within 600 seconds.
     * For example, id "R1" maps to mobile_user_packet_money_log_recIdR1.
     */
    @Cache(expire = 360, key = "'mobile_user_packet_money_log_recId'+#args[0]", autoload = true, requestTimeout = 600)
    MobileUserPacketMoneyLog selectByPrimaryKey(String recordId);

    /**
     * The condition skips eviction for a null record, since #args[0].recId cannot be read from
     * null.
     */
    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_packet_money_log_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MobileUserPacketMoneyLog record);

    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_packet_money_log_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MobileUserPacketMoneyLog record);
}
