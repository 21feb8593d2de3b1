/*
 * MyBatis mapper that walks the V3 commodity category tree one level at a time. It reads the
 * first-level rows, then the children of a list of parent ids. Each read comes in two variants:
 * one returns all rows, the other returns only rows not yet linked within one APP category
 * version.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.CommodityCategoryV3;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 商品分类V3；status 为空时不过滤；“未关联”指下面（或自身）还有该版本未关联的三级分类
 */
public interface CommodityCategoryV3Dao {

    List<CommodityCategoryV3> selectAllFirst(@Param("status") Integer status);

    List<CommodityCategoryV3> selectUnAssociatedFirst(@Param("status") Integer status, @Param("versionId") String versionId);

    List<CommodityCategoryV3> selectAllChildrenCategories(@Param("parentIds") List<String> parentIds, @Param("status") Integer status);

    List<CommodityCategoryV3> selectUnAssociatedChildrenCategories(@Param("parentIds") List<String> parentIds,
                                                                  @Param("status") Integer status,
                                                                  @Param("versionId") String versionId);

    /**
     * Counts the categories at the given level, from 1 to 3.
     */
    int selectCount(@Param("categoryLevel") int categoryLevel);
}
