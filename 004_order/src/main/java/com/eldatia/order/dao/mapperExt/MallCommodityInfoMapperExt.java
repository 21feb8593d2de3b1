package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entityExt.MallCommodityInfoForListCart;

/**
 * 平台商品
 */
public interface MallCommodityInfoMapperExt extends BaseMapper {
    /**
     * 根据productId查询购物车的商品信息
     * @param productId
     * @return MallCommodityInfoForListCart
     */
    @Cache(key = "'mall_commodity_info_getCartCommodityInfoByPrimaryKey_'+#args[0]", expire = 360,requestTimeout = 10 * 60,autoload = true)
    MallCommodityInfoForListCart getCartCommodityInfoByPrimaryKey(String productId);

    /**
     * 检验是否是跨境商品（是：返回1 否：返回0）
     * @param productId
     * @return
     */
    int checkIsCrossBorder(String productId);
}
