/*
 * Exposes a single cached user lookup by userId.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.ZdshdbUser;

public interface ZdshdbUserMapper extends BaseMapper {
    /**
     * Nothing here evicts this key, so a changed user row shows only after a reload or expiry.
     */
    @Cache(key = "'zdshdb_user_userId'+#args[0]", expire = 360, requestTimeout = 600, autoload = true)
    ZdshdbUser selectByPrimaryKey(String userId);
}
