/*
 * Reads SKU data by SKU code, product code or SKU id, and runs per-province checks on a product.
 * Only selectBySkuCode and getCartSkuInfoByPrimaryKey are cached, both with autoload, and nothing
 * in this interface evicts their keys.
 */
package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallCommoditySku;
import com.eldatia.order.dao.entityExt.MallCommoditySkuForListCart;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Cached and uncached paths can disagree for a while. getSkuIdBySkuCode is not cached, so it sees
 * the current row, while selectBySkuCode may return a record from an earlier load. The province
 * checks return a boxed Integer that can be null when no row comes back, so unboxing it needs a
 * null check. The map keys from selectSkuCodeByPk come from the column names or aliases in the
 * SQL.
 */
public interface MallCommoditySkuMapperExt extends BaseMapper {
    /**
     * 根据商品Sku编码查询商品信息
     *
     * @param skuCode 商品编码
     * @return SKU商品信息 mall_commodity_sku
     */
    @Cache(key = "'mall_commodity_sku_selectSkuIdBySkuCode'+#args[0]", expire = 360, requestTimeout = 10 * 60, autoload = true)
    MallCommoditySku selectBySkuCode(@Param("skuCode") String skuCode);

    /**
     * 根据商品编码查询出skuIdList
     *
     * @param searchCommodityCode 商品编码
     * @return skuid list
     */
    List<String> getSkuIdByProductCode(@Param("searchCommodityCode") String searchCommodityCode);

    /**
     * 根据skuCode查询skuId
     *
     * @param skuCode skuCode
     * @return skuid
     */
    String getSkuIdBySkuCode(@Param("skuCode") String skuCode);

    //根据商品id 用户省份查询商品是否超市商品
    Integer queryProductIsSuperMarket(@Param("provinceCode") String provinceCode, @Param("productId") String productId);

    //根据商品id 用户多省份查询商品是否超市商品
    Integer queryProductInCentralIsSuperMarket(@Param("productId") String productId, @Param
            ("provinceCodeList") List<String> provinceCodeList);

    /**
     * 根据skuId列表获取对应的SKUId+SKUCode <br>
     *
     * @param skuIdList skuId列表
     * @return
     */
    List<Map<String, String>> selectSkuCodeByPk(@Param("skuIdList") List<String> skuIdList);

    /**
     * 通过主键获取购物车sku信息
     *
     * @param skuId
     * @return MallCommoditySkuForListCart
     */
    @Cache(key = "'mall_commodity_sku_getCartSkuInfoByPrimaryKey_'+#args[0]", expire = 360, requestTimeout = 10 * 60, autoload = true)
    MallCommoditySkuForListCart getCartSkuInfoByPrimaryKey(String skuId);

}
