/*
 * Declares MyBatis row operations for stock batch detail records keyed by a String id, with the
 * lookup cached through the annotation-driven cache library. selectByPrimaryKey fills the cache
 * entry, and all five write methods evict it by rebuilding the same key, either from the id
 * argument for delete or from record.id for the inserts and updates.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MerchantShopStockBatchDetail;

public interface MerchantShopStockBatchDetailMapper extends BaseMapper {

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_detail_id'+#args[0]")
    )
    int deleteByPrimaryKey(String id);

    /**
     * The condition skips only the eviction when the record is null, so the key expression never
     * reads id from a null argument.
     */
    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_detail_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int insert(MerchantShopStockBatchDetail record);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_detail_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int insertSelective(MerchantShopStockBatchDetail record);

    /**
     * An id of "D3" gives the key "merchant_shop_stock_batch_detail_idD3", the string every
     * eviction above and below must reproduce.
     */
    @Cache(key="'merchant_shop_stock_batch_detail_id'+#args[0]",requestTimeout=600,expire = 360,autoload = true)
    MerchantShopStockBatchDetail selectByPrimaryKey(String id);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_detail_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKeySelective(MerchantShopStockBatchDetail record);

    @CacheDelete(
            @CacheDeleteKey(value = "'merchant_shop_stock_batch_detail_id'+#args[0].id", condition = "null != #args[0]" )
    )
    int updateByPrimaryKey(MerchantShopStockBatchDetail record);
}
