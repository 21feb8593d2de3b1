/*
 * Fetches the delivery districts of a shop through a cache.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopDistrict;

import java.util.List;

/**
 * Caches one list per shopId, with autoload. Nothing here evicts it, so district changes appear
 * only after a reload.
 */
public interface MallShopDistrictMapperExt extends BaseMapper {
    /**
     * 根据店铺ID获取配送小区信息
     * @param shopId
     * @return
     */
    @Cache(key = "'getDistrictByShopId_shopId'+#args[0]", expire = 360, autoload = true,requestTimeout = 10 * 60)
    List<MallShopDistrict> getDistrictByShopId(String shopId);
}
