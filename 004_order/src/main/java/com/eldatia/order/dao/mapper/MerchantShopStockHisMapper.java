/*
 * Defines MyBatis row operations for stock his records addressed by a String id, with cache
 * annotations on each method. The cache library intercepts every call: the lookup returns a cached
 * row when one is present and otherwise queries and stores it, while each write runs its statement
 * and drops the entry for that id.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MerchantShopStockHis;

/**
 * Uses the same caching pattern with key "merchant_shop_stock_his_id" plus id. selectByPrimaryKey
 * reads it, and the inserts, delete and both updates evict it.
 */
public interface MerchantShopStockHisMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_his_id'+#args[0]")
    )
    int deleteByPrimaryKey(String id);

    /**
     * Both inserts read record.id with no null guard, so callers must pass a non-null record whose
     * id is already set.
     */
    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_his_id'+#args[0].id")
    )
    int insert(MerchantShopStockHis record);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_his_id'+#args[0].id")
    )
    int insertSelective(MerchantShopStockHis record);

    @Cache(key="'merchant_shop_stock_his_id'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MerchantShopStockHis selectByPrimaryKey(String id);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_his_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MerchantShopStockHis record);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_his_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MerchantShopStockHis record);
}
