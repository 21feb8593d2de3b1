/*
 * MyBatis mapper for commodity rows. It reads a single row by productId, either plain or with the
 * V3 category name. It also runs paged searches by a query object, counts and pages
 * warehouse-merchant pre-sale activity products, and filters a set of product ids by region.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MallCommodityInfo;
import com.eldatia.cloud.osys.entity.SelectWarehouseMerchantPreSaleActivityProductQuery;
import com.eldatia.cloud.osys.entityExt.MallCommodityInfoExt;
import com.eldatia.cloud.osys.model.vo.request.SelectProductInfosQuery;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 商品信息表 mall_commodity_info
 */
public interface MallCommodityInfoDao {

    /**
     * Returns null when the product is absent.
     */
    MallCommodityInfo selectSingleByProductId(String productId);

    /** 带三级分类名称（commodity_category_v3） */
    MallCommodityInfoExt selectSingleByProductIdAndV3(String productId);

    Page<MallCommodityInfoExt> selectListByCondition(@Param("query") MallCommodityInfoExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    int countWarehouseMerchantPreSaleActivityProduct(SelectWarehouseMerchantPreSaleActivityProductQuery query);

    Page<MallCommodityInfoExt> selectWarehouseMerchantPreSaleActivityProduct(@Param("query") SelectWarehouseMerchantPreSaleActivityProductQuery query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    /** 调用方先传每页条数 */
    Page<MallCommodityInfoExt> selectCommodityInfoAndCategotyV3AndBrand(@Param("query") MallCommodityInfoExt query, @Param("pageSize") int pageSize, @Param("pageNum") int pageNum);

    /** 商品id中属于省份所在区域的商品（区域为空的商品全国可售） */
    List<MallCommodityInfo> selectProductInfos(SelectProductInfosQuery query);
}
