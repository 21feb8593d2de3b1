/*
 * Loads the cart label settings and splits them into two lookup maps keyed by sub-type: tag type
 * "1" goes under productTag and tag type "2" under activityTag.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.CommodityTagSetting;
import com.eldatia.order.dao.mapperExt.CommodityTagSettingMapperExt;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品标签设置
 */
@Service
public class CommodityTagSettingService {

    /**
     * Instance constants naming the two keys of the map returned by getCartLabels.
     */
    public final String KEY_PRODUCT_TAG = "productTag";
    public final String KEY_ACTIVITY_TAG = "activityTag";


    private final CommodityTagSettingMapperExt commodityTagSettingMapperExt;

    @Autowired
    public CommodityTagSettingService(CommodityTagSettingMapperExt commodityTagSettingMapperExt) {
        this.commodityTagSettingMapperExt = commodityTagSettingMapperExt;
    }

    /**
     * 购物车标签，按标签类型分组（1 商品标签，2 活动标签），再按子类型索引
     */
    public @NotNull
    Map<String, Map<Integer, CommodityTagSetting>> getCartLabels(){
        List<CommodityTagSetting> tag = commodityTagSettingMapperExt.getCartLabel();
        // A null list yields an immutable empty map with neither key. An empty list yields both
        // keys with empty inner maps.
        if(tag == null){
            return Collections.emptyMap();
        }
        HashMap<String, Map<Integer, CommodityTagSetting>> map = new HashMap<>(2);
        // Settings with any other tag type are dropped. Collectors.toMap throws
        // IllegalStateException when two settings of one type share a sub-type. For example, type
        // "1" with sub-types 1 and 1 fails, while type "1" sub 1 and type "2" sub 1 land in
        // different maps.
        Map<Integer, CommodityTagSetting> productTagMap = tag.stream().filter(t -> "1".equals(t.getTagType())).collect(Collectors.toMap(CommodityTagSetting::getSubType, t -> t));
        Map<Integer, CommodityTagSetting> activityTagMap = tag.stream().filter(t -> "2".equals(t.getTagType())).collect(Collectors.toMap(CommodityTagSetting::getSubType, t -> t));
        map.put(KEY_PRODUCT_TAG, productTagMap);
        map.put(KEY_ACTIVITY_TAG, activityTagMap);
        return map;
    }
}
