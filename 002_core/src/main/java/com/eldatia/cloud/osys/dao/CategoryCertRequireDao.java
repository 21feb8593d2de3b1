/*
 * MyBatis mapper for the qualifications a commodity category requires. A category is addressed by
 * three ids, with empty strings for the levels below it, so a first-level rule is stored as (id1,
 * "", ""). The queries match that exact triple, while delCascade also reaches the lower levels
 * under it.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.CategoryCertRequire;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 分类所需资质
 */
public interface CategoryCertRequireDao {

    /**
     * Returns null when no row has that id.
     */
    CategoryCertRequire selectByPrimaryKey(String id);

    int insertSelective(CategoryCertRequire record);

    /**
     * 正好定义在该分类上的资质（下级分类传空串）；merchantType、certName为null时不过滤
     */
    List<CategoryCertRequire> queryByCategory(@Param("categoryId1") String categoryId1, @Param("categoryId2") String categoryId2,
                                              @Param("categoryId3") String categoryId3, @Param("merchantType") String merchantType,
                                              @Param("status") int status, @Param("certName") String certName);

    /**
     * 删除该分类及其下级分类上同名的资质和删除标记（下级分类为空串时不限）
     */
    int delCascade(@Param("categoryId1") String categoryId1, @Param("categoryId2") String categoryId2,
                   @Param("categoryId3") String categoryId3, @Param("certName") String certName,
                   @Param("merchantType") String merchantType);

    /** 使用中（状态0）的这些名称的资质 */
    List<CategoryCertRequire> selectByCerNames(@Param("certNames") List<String> certNames);
}
