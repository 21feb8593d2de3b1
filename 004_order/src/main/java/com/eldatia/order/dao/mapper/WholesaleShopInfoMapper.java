/*
 * Declares primary-key CRUD for WholesaleShopInfo with AutoLoadCache. selectByPrimaryKey caches
 * under 'wholesale_shop_info_shopId' plus its String argument, and delete, inserts and updates
 * evict a key with the same prefix, so the next select reloads the row.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.WholesaleShopInfo;

public interface WholesaleShopInfoMapper extends BaseMapper {
    @CacheDelete({
            @CacheDeleteKey(value = "'wholesale_shop_info_shopId'+#args[0]")
    })
    int deleteByPrimaryKey(String recId);

    /**
     * Writes build the key from record.shopId, while select and delete use their id argument. An
     * entry is cleared only when shopId equals that argument.
     */
    @CacheDelete(@CacheDeleteKey(value = "'wholesale_shop_info_shopId'+#args[0].shopId"))
    int insert(WholesaleShopInfo record);

    @CacheDelete(@CacheDeleteKey(value = "'wholesale_shop_info_shopId'+#args[0].shopId"))
    int insertSelective(WholesaleShopInfo record);

    @Cache(expire = 360, key = "'wholesale_shop_info_shopId'+#args[0]", autoload = true, requestTimeout = 600)
    WholesaleShopInfo selectByPrimaryKey(String recId);

    @CacheDelete({
            @CacheDeleteKey(value = "'wholesale_shop_info_shopId'+#args[0].shopId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(WholesaleShopInfo record);

    @CacheDelete({
            @CacheDeleteKey(value = "'wholesale_shop_info_shopId'+#args[0].shopId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(WholesaleShopInfo record);
}
