/*
 * MyBatis mapper that loads the SKU rows of several products in one call.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MallCommoditySku;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 商品SKU表 mall_commodity_sku
 */
public interface MallCommoditySkuDao {

    List<MallCommoditySku> selectListByProductIds(@Param("productIds") List<String> productIds);
}
