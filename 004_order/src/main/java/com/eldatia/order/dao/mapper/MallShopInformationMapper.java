/*
 * MyBatis row operations for MallShopInformation, keyed by String shopId, with the primary-key
 * read cached. Every write evicts 'mall_shop_information_shopId' plus the id: delete, both inserts
 * and both updates. A later selectByPrimaryKey for that shop then always queries the database
 * before caching again.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopInformation;

public interface MallShopInformationMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_shop_information_shopId'+#args[0]")
    })
    int deleteByPrimaryKey(String shopId);


    @CacheDelete({
        // Evicts on insert using record.shopId with no null guard, e.g. shopId "S5" drops
        // mall_shop_information_shopIdS5, so an entry cached before the row existed is removed.
        @CacheDeleteKey("'mall_shop_information_shopId'+#args[0].shopId")
    })
    int insert(MallShopInformation record);


    @CacheDelete({
        @CacheDeleteKey("'mall_shop_information_shopId'+#args[0].shopId")
    })
    int insertSelective(MallShopInformation record);

    
    @Cache(expire=360, autoload=true, key="'mall_shop_information_shopId'+#args[0]", requestTimeout=600)
    MallShopInformation selectByPrimaryKey(String shopId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_information_shopId'+#args[0].shopId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallShopInformation record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_information_shopId'+#args[0].shopId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallShopInformation record);
}
