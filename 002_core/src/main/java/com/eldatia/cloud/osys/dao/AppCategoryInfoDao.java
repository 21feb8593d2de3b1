/*
 * MyBatis mapper for APP display categories. Categories are read by version and level, by a list
 * of parent ids, with their linked commodity categories, or as a tree. Single rows are written by
 * moduleId.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.AppCategoryInfo;
import com.eldatia.cloud.osys.entityExt.AppCategoryWithAssociatedCategories;
import com.eldatia.cloud.osys.model.vo.AppCategoryTree;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * APP展示分类
 */
public interface AppCategoryInfoDao {

    /** 某版本某级分类；isEnable 为空时不过滤 */
    List<AppCategoryInfo> getAppCategoryInfo(@Param("versionId") String versionId, @Param("moduleLevel") Integer moduleLevel,
                                             @Param("isEnable") Integer isEnable);

    /** 上级为 parentIds 的分类；versionId、isEnable 为空时不过滤 */
    List<AppCategoryInfo> selectAppCategoryInfo(@Param("versionId") String versionId, @Param("parentIds") List<String> parentIds,
                                                @Param("isEnable") Integer isEnable);

    /**
     * Returns the category and its associated commodity categories together in one object.
     */
    AppCategoryWithAssociatedCategories selectWithAssociatedCategories(@Param("moduleId") String moduleId);

    /**
     * Returns null when no category has that moduleId, as MyBatis does for a single-row select
     * with no match.
     */
    AppCategoryInfo selectByPrimaryKey(@Param("moduleId") String moduleId);

    int insertSelective(AppCategoryInfo record);

    int updateByPrimaryKeySelective(AppCategoryInfo record);

    /**
     * Returns the affected row count, so zero means no row had that moduleId.
     */
    int deleteByPrimaryKey(@Param("moduleId") String moduleId);

    /** 某版本启用的分类树（一级起） */
    List<AppCategoryTree> getAppCategoryTree(@Param("versionId") String versionId);
}
