/*
 * Looks up one SlyderAdventuresReceiveLog by its luckOrderId and caches the result per id.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.SlyderAdventuresReceiveLog;

import org.apache.ibatis.annotations.Param;

public interface SlyderAdventuresReceiveLogMapperExt extends BaseMapper {

    /**
     * The key is the fixed prefix followed by the id, so id 42 is cached under
     * 'slyder_adventures_receive_log_selectByOrderId42'.
     */
    @Cache(key = "'slyder_adventures_receive_log_selectByOrderId'+#args[0]", expire = 360, autoload = true, requestTimeout = 600)
    SlyderAdventuresReceiveLog selectByOrderId(@Param("luckOrderId") Long luckOrderId);
}
