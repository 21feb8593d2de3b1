/*
 * MyBatis mapper for APP display category versions. It offers a paged search, single-row access by
 * versionId, and a lookup of the newest released version for a platform and client.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.AppCategoryVersion;
import com.github.pagehelper.Page;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

import java.util.Map;

/**
 * APP展示分类版本
 */
public interface AppCategoryVersionDao {

    /** 条件：belongTo、versionNo、isEnable（为空不过滤） */
    Page<AppCategoryVersion> selectPage(Map<String, Object> query, RowBounds rowBounds);

    /**
     * Returns null when no version has that id, as MyBatis does for a single-row select with no
     * match.
     */
    AppCategoryVersion selectByPrimaryKey(@Param("versionId") String versionId);

    int insertSelective(AppCategoryVersion record);

    /**
     * Returns the number of rows updated, so zero means the versionId matched nothing.
     */
    int updateByPrimaryKey(AppCategoryVersion record);

    /** 适用于 belongTo 与客户端的最新发布版本，version 不为空时版本号不大于它 */
    AppCategoryVersion getLastVersion(@Param("version") Integer version, @Param("belongTo") Integer belongTo,
                                      @Param("clientType") String clientType);
}
