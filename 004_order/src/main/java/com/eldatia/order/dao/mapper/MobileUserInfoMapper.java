/*
 * Declares primary-key CRUD for MobileUserInfo with AutoLoadCache. selectByPrimaryKey stores
 * results under 'mobile_user_info_userId' plus the id argument, and deletes, inserts and updates
 * remove the key built the same way, so a later select reads the database again.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileUserInfo;

public interface MobileUserInfoMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_info_userId'+#args[0]")
    })
    int deleteByPrimaryKey(String recordId);

    /**
     * Evicts using record.userId, so a cached select entry is cleared only when userId matches the
     * id passed to select. The record must be non-null, because this expression has no null
     * condition.
     */
    @CacheDelete(@CacheDeleteKey(value = "'mobile_user_info_userId'+#args[0].userId"))
    int insert(MobileUserInfo record);

    @CacheDelete(@CacheDeleteKey(value = "'mobile_user_info_userId'+#args[0].userId"))
    int insertSelective(MobileUserInfo record);

    @Cache(expire = 360, key = "'mobile_user_info_userId'+#args[0]", autoload = true, requestTimeout = 600)
    MobileUserInfo selectByPrimaryKey(String recordId);

    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_info_userId'+#args[0].userId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MobileUserInfo record);

    @CacheDelete({
            @CacheDeleteKey(value = "'mobile_user_info_userId'+#args[0].userId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MobileUserInfo record);
}
