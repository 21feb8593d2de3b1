/*
 * Fetches one category by id through a cache.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.CommodityCategoryV2;

public interface CommodityCategoryV2MapperExt extends BaseMapper {
    /**
     * There is no autoload here, so the entry is dropped at expiry and reloaded on the next call.
     * requestTimeout is 30 * 60 = 1800.
     */
    @Cache(key = "'commodity_categoryV2_getCommodityCategoryV2'+#args[0]", expire = 360, requestTimeout = 30 * 60)
    CommodityCategoryV2 getCommodityCategoryV2(String categoryId);
}
