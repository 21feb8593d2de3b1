/*
 * Declares MyBatis operations for order button rows keyed by a Long id, cached on lookup and
 * evicted on every write. The write methods that take a record, inserts included, check for a
 * non-null record before building the key from record.id, while delete builds it straight from its
 * id argument.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderButton;

public interface MobileOrderButtonMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_button_id'+#args[0]")
    )
    int deleteByPrimaryKey(Long id);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_button_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int insert(MobileOrderButton record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_button_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int insertSelective(MobileOrderButton record);

    /**
     * A Long id of 42 is joined as text, giving the key "mobile_order_button_id42".
     */
    @Cache(key="'mobile_order_button_id'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MobileOrderButton selectByPrimaryKey(Long id);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_button_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MobileOrderButton record);

    @CacheDelete(
            @CacheDeleteKey(value = "'mobile_order_button_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MobileOrderButton record);
}
