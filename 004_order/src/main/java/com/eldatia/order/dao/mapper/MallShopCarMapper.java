/*
 * MyBatis row operations for MallShopCar, keyed by String carId, with the primary-key read cached.
 * Unlike most mappers here, insert and insertSelective also evict 'mall_shop_car_carId' plus the
 * id. A cached entry for that carId therefore cannot outlive a new row with the same id. Delete
 * and both updates evict the same key.
 */
package com.eldatia.order.dao.mapper;

import com.jarvis.cache.annotation.Cache;
import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopCar;

public interface MallShopCarMapper extends BaseMapper {
    
    @CacheDelete({
        @CacheDeleteKey("'mall_shop_car_carId'+#args[0]")
    })
    int deleteByPrimaryKey(String carId);


    @CacheDelete({
        // This eviction has no null condition, so the key is read from record.carId directly; for
        // carId "K3" it drops mall_shop_car_carIdK3.
        @CacheDeleteKey("'mall_shop_car_carId'+#args[0].carId")
    })
    int insert(MallShopCar record);


    @CacheDelete({
        @CacheDeleteKey("'mall_shop_car_carId'+#args[0].carId")
    })
    int insertSelective(MallShopCar record);

    
    @Cache(expire=360, autoload=true, key="'mall_shop_car_carId'+#args[0]", requestTimeout=600)
    MallShopCar selectByPrimaryKey(String carId);
    
    
    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_car_carId'+#args[0].carId", condition = "null != #args[0]")
    })
    int updateByPrimaryKeySelective(MallShopCar record);

    @CacheDelete({
        @CacheDeleteKey(value = "'mall_shop_car_carId'+#args[0].carId", condition = "null != #args[0]")
    })
    int updateByPrimaryKey(MallShopCar record);
}
