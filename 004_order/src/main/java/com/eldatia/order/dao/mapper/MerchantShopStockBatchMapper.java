/*
 * Provides MyBatis row operations for stock batch records with a String id, with lookups cached
 * and writes evicting the cached row. Each write annotation rebuilds the key from the id, the raw
 * argument for delete or record.id for inserts and updates, and must keep the prefix identical to
 * the one selectByPrimaryKey caches under.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MerchantShopStockBatch;

public interface MerchantShopStockBatchMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_id'+#args[0]")
    )
    int deleteByPrimaryKey(String id);

    /**
     * Insert and insertSelective evict the same key that selectByPrimaryKey uses.
     */
    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_id'+#args[0].id")
    )
    int insert(MerchantShopStockBatch record);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_id'+#args[0].id")
    )
    int insertSelective(MerchantShopStockBatch record);

    @Cache(key="'merchant_shop_stock_batch_id'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MerchantShopStockBatch selectByPrimaryKey(String id);

    /**
     * Unlike the inserts, both updates check for a non-null record before reading record.id for
     * the key.
     */
    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MerchantShopStockBatch record);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MerchantShopStockBatch record);
}
