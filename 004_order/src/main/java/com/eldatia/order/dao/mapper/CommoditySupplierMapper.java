/*
 * MyBatis row operations for CommoditySupplier, keyed by String supplierId. Only
 * selectByPrimaryKey populates the cache; deleteByPrimaryKey and both updates evict the same
 * supplierId key, so the next read refetches the row. Inserts do not touch the cache.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.CommoditySupplier;

public interface CommoditySupplierMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'commodity_supplier_supplierId'+#args[0]")
    })
    int deleteByPrimaryKey(String supplierId);


    int insert(CommoditySupplier record);


    int insertSelective(CommoditySupplier record);

    
    /**
     * Cached under the prefix plus supplierId with expire=360 and autoload on; requestTimeout=600
     * limits how long autoload keeps refreshing an entry nobody requests.
     */
    @Cache(expire=360, autoload=true, key="'commodity_supplier_supplierId'+#args[0]", requestTimeout=600)
    CommoditySupplier selectByPrimaryKey(String supplierId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'commodity_supplier_supplierId'+#args[0].supplierId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(CommoditySupplier record);

    @CacheDelete({
        @CacheDeleteKey(value = "'commodity_supplier_supplierId'+#args[0].supplierId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(CommoditySupplier record);
}
