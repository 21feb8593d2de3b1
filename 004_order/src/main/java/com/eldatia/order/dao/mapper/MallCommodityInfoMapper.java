/*
 * MyBatis row operations for MallCommodityInfo, keyed by String productId, with the primary-key
 * read cached. The read is stored under 'mall_commodity_info_productId' plus the id. The delete
 * and both updates evict it, and inserts have no cache annotation.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallCommodityInfo;

public interface MallCommodityInfoMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_commodity_info_productId'+#args[0]")
    })
    int deleteByPrimaryKey(String productId);


    int insert(MallCommodityInfo record);


    int insertSelective(MallCommodityInfo record);

    
    @Cache(expire=360, autoload=true, key="'mall_commodity_info_productId'+#args[0]", requestTimeout=600)
    MallCommodityInfo selectByPrimaryKey(String productId);
    
    
    @CacheDelete({
        // For a record with productId "P1" this drops mall_commodity_info_productIdP1; a null
        // record matches the condition's false branch and nothing is evicted.
        @CacheDeleteKey(value = "'mall_commodity_info_productId'+#args[0].productId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallCommodityInfo record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_commodity_info_productId'+#args[0].productId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallCommodityInfo record);
}
