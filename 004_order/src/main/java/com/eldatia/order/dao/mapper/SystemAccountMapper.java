/*
 * Declares primary-key CRUD for SystemAccount keyed by a BigDecimal id. selectByPrimaryKey has no
 * cache annotation, while delete and both updates still evict 'system_account_id' plus the id from
 * AutoLoadCache; inserts evict nothing.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.SystemAccount;

import java.math.BigDecimal;

public interface SystemAccountMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'system_account_id'+#args[0]")
    })
    int deleteByPrimaryKey(BigDecimal id);

    int insert(SystemAccount record);

    int insertSelective(SystemAccount record);

    SystemAccount selectByPrimaryKey(BigDecimal id);

    /**
     * Skipped when the record is null, since the key expression reads its id.
     */
    @CacheDelete({
            @CacheDeleteKey(value = "'system_account_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(SystemAccount record);

    @CacheDelete({
            @CacheDeleteKey(value = "'system_account_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(SystemAccount record);
}
