/*
 * Maps red packet log rows, keyed by a String recId, through MyBatis with a read cache on the
 * primary-key lookup. The lookup caches under the prefix plus recId, and every write rebuilds that
 * key to evict it: delete from its argument, the inserts and updates from record.recId.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderRedPacketLog;

/**
 * 
 * @Description: 移动端红包抵扣日志表
 */
public interface MobileOrderRedPacketLogMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_red_packet_log_recId'+#args[0]")
    )
    int deleteByPrimaryKey(String recId);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_red_packet_log_recId'+#args[0].recId")
    )
    int insert(MobileOrderRedPacketLog record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_red_packet_log_recId'+#args[0].recId")
    )
    int insertSelective(MobileOrderRedPacketLog record);

    /**
     * autoload asks the cache library to refresh this entry in the background while it keeps being
     * requested, with requestTimeout limiting how long that refresh continues after the last
     * request.
     */
    @Cache(key="'mobile_order_red_packet_log_recId'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MobileOrderRedPacketLog selectByPrimaryKey(String recId);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_red_packet_log_recId'+#args[0].recId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MobileOrderRedPacketLog record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_red_packet_log_recId'+#args[0].recId", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MobileOrderRedPacketLog record);
}
