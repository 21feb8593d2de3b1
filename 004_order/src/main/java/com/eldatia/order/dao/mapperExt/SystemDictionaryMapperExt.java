/*
 * Reads system dictionary entries either by a single code or as a list by type code, caching each
 * result under its own key prefix followed by the argument.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.SystemDictionary;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SystemDictionaryMapperExt extends BaseMapper {

    /**
     * Interface fields are implicitly public static final; 5 * 60 = 300 is the expire value both
     * cache annotations below use, so changing it changes both.
     */
    static int expire = 5 * 60;

    /**
     * 根据code获取数据
     * 
     * @return
     */
    @Cache(key = "'system_dictionary_code'+#args[0]", expire = expire, autoload = true, requestTimeout = 600)
    SystemDictionary getDictByCode(@Param("code") String code);

    /**
     * 根据typeCode获取数据
     * 
     * @return
     */
    @Cache(key = "'system_dictionary_typeCode'+#args[0]", expire = expire, autoload = true, requestTimeout = 600)
    List<SystemDictionary> queryDictByTypeCode(@Param("typeCode") String typeCode);
}
