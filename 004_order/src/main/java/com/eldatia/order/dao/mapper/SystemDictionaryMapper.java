/*
 * Declares primary-key CRUD for SystemDictionary keyed by a BigDecimal id, cached via
 * AutoLoadCache. selectByPrimaryKey stores the row under 'system_dictionary_id' plus the id. Every
 * write evicts that key, taken from the argument or from record.id, so reads after a write go to
 * the database.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.SystemDictionary;

import java.math.BigDecimal;

public interface SystemDictionaryMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'system_dictionary_id'+#args[0]")
    })
    int deleteByPrimaryKey(BigDecimal id);

    @CacheDelete({
            @CacheDeleteKey(value = "'system_dictionary_id'+#args[0].id")
    })
    int insert(SystemDictionary record);

    @CacheDelete({
            @CacheDeleteKey(value = "'system_dictionary_id'+#args[0].id")
    })
    int insertSelective(SystemDictionary record);

    /**
     * The BigDecimal is joined to the key by its string form, so id 5 and id 5.0 give different
     * keys: system_dictionary_id5 and system_dictionary_id5.0.
     */
    @Cache(expire = 360, key = "'system_dictionary_id'+#args[0]", autoload = true, requestTimeout = 600)
    SystemDictionary selectByPrimaryKey(BigDecimal id);

    @CacheDelete({
            @CacheDeleteKey(value = "'system_dictionary_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(SystemDictionary record);

    @CacheDelete({
            @CacheDeleteKey(value = "'system_dictionary_id'+#args[0].id", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(SystemDictionary record);
}
