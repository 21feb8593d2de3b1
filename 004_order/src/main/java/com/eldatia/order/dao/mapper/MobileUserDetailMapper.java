/*
 * Declares primary-key CRUD for MobileUserDetail and routes it through AutoLoadCache.
 * selectByPrimaryKey caches each row under 'mobile_user_detail_userId' plus its argument, and
 * every delete, insert and update evicts a key with that same prefix, so the next select reloads
 * from the database.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileUserDetail;

public interface MobileUserDetailMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_detail_userId'+#args[0]")
    })
    int deleteByPrimaryKey(String recordId);

    /**
     * Evicts using record.userId, so a cached select entry is cleared only when userId equals the
     * id that select was called with. The record must be non-null here.
     */
    @CacheDelete({@CacheDeleteKey(value = "'mobile_user_detail_userId'+#args[0].userId")})
    int insert(MobileUserDetail record);

    @CacheDelete({@CacheDeleteKey(value = "'mobile_user_detail_userId'+#args[0].userId")})
    int insertSelective(MobileUserDetail record);

    /**
     * The entry lives 360 seconds, and autoload keeps refreshing it while it is requested within
     * 600 seconds. For example, selectByPrimaryKey("7") is cached as mobile_user_detail_userId7.
     */
    @Cache(expire = 360, key = "'mobile_user_detail_userId'+#args[0]", autoload = true, requestTimeout = 600)
    MobileUserDetail selectByPrimaryKey(String recordId);

    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_detail_userId'+#args[0].userId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MobileUserDetail record);

    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_detail_userId'+#args[0].userId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MobileUserDetail record);
}
