/*
 * MyBatis row operations for AppTicketConsumerStrategy, keyed by String id, with the primary-key
 * read cached. The read caches under 'app_ticket_consumer_strategy_id' plus the id. The delete and
 * both updates evict the matching key, so later reads reload from the database. Inserts carry no
 * cache annotation.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.AppTicketConsumerStrategy;

public interface AppTicketConsumerStrategyMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'app_ticket_consumer_strategy_id'+#args[0]")
    })
    int deleteByPrimaryKey(String id);


    int insert(AppTicketConsumerStrategy record);


    int insertSelective(AppTicketConsumerStrategy record);

    
    @Cache(expire=360, autoload=true, key="'app_ticket_consumer_strategy_id'+#args[0]", requestTimeout=600)
    AppTicketConsumerStrategy selectByPrimaryKey(String id);
    
    
    @CacheDelete({
        // The condition skips eviction for a null record; otherwise the key comes from record.id,
        // so id must be set for the cached row to be dropped.
        @CacheDeleteKey(value = "'app_ticket_consumer_strategy_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(AppTicketConsumerStrategy record);

    @CacheDelete({
        @CacheDeleteKey(value = "'app_ticket_consumer_strategy_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(AppTicketConsumerStrategy record);
}
