/*
 * MyBatis mapper for commodity brands, with a single lookup by brandId, a full list, and a paged,
 * filtered list.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.Brand;
import com.eldatia.cloud.osys.entityExt.BrandExt;
import com.github.pagehelper.Page;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 商品品牌
 */
public interface BrandDao {

    Brand selectByPrimaryKey(String brandId);

    List<BrandExt> selectBrands();

    /**
     * Takes pageNum before pageSize; some other mappers take them in the opposite order.
     */
    Page<BrandExt> queryBrandsByPage(@Param("query") BrandExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);
}
