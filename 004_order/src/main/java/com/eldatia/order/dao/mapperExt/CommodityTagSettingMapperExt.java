/*
 * Loads the cart tag settings through a cache.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.CommodityTagSetting;

import java.util.List;

public interface CommodityTagSettingMapperExt extends BaseMapper {
    /**
     * The key takes no argument, so every caller shares one cached list.
     */
    @Cache(key = "'getCartLabel'" , expire = 360, requestTimeout = 600,autoload = true)
    List<CommodityTagSetting> getCartLabel();
}
