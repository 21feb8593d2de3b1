/*
 * MyBatis mapper for the rows that link an APP display category to commodity categories. The rows
 * are read and written per appCategoryId and counted per version.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.AppCategoryCategory;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * APP展示分类与商品分类的关联
 */
public interface AppCategoryCategoryDao {

    /**
     * Returns the number of link rows removed, which is zero when the category had none.
     */
    int deleteByAppCategoryId(@Param("appCategoryId") String appCategoryId);

    int insertBatch(@Param("list") List<AppCategoryCategory> list);

    /** 某版本已关联的三级商品分类数 */
    int selectAssociatedCategoryNum(@Param("versionId") String versionId);

    List<AppCategoryCategory> selectByAppCategoryId(@Param("appCategoryId") String appCategoryId);
}
