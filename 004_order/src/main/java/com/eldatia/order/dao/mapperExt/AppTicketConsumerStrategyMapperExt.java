/*
 * Loads the coupon consumption strategies of an activity through a cache.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.AppTicketConsumerStrategy;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 优惠券策略mapper扩展
 */
public interface AppTicketConsumerStrategyMapperExt extends BaseMapper {
    /**
     * Caches one list per activityId, with a longer requestTimeout (1000) than most mappers here.
     * Nothing evicts the list, so strategy edits appear only after a reload or expiry.
     */
    @Cache(key = "'app_ticket_consumer_strategy_activityId'+#args[0]", expire = 360, requestTimeout = 1000,autoload = true)
    List<AppTicketConsumerStrategy> getAppTicketConsumerByActivityId(@Param("activityId") String activityId);
}
