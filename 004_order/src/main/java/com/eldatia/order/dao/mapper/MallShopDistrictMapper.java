/*
 * MyBatis row operations for MallShopDistrict, keyed by String recId. The primary-key read is
 * cached under 'mall_shop_district_recId' plus the id. The delete and both updates evict that key,
 * so changes show on the next read. Inserts carry no cache annotation.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopDistrict;

public interface MallShopDistrictMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_shop_district_recId'+#args[0]")
    })
    int deleteByPrimaryKey(String recId);


    int insert(MallShopDistrict record);


    int insertSelective(MallShopDistrict record);

    
    @Cache(expire=360, autoload=true, key="'mall_shop_district_recId'+#args[0]", requestTimeout=600)
    MallShopDistrict selectByPrimaryKey(String recId);
    
    
    @CacheDelete({
        // A null record skips eviction; otherwise record.recId forms the key, which must match the
        // one selectByPrimaryKey builds from its argument.
        @CacheDeleteKey(value = "'mall_shop_district_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallShopDistrict record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_district_recId'+#args[0].recId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallShopDistrict record);
}
