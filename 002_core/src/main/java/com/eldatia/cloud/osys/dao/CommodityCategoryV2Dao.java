/*
 * MyBatis mapper for the three-level V2 commodity categories. They are read one at a time by
 * uniqueNo, as the children of a parent, as the full tree, or through a parent lookup.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.CommodityCategoryV2;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryNode;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryV2Ext;

import java.util.List;

/**
 * 商品分类V2
 */
public interface CommodityCategoryV2Dao {

    /**
     * Returns the plain row; selectCommodityCategory returns the extended form for the same key.
     */
    CommodityCategoryV2 selectByPrimaryKey(String uniqueNo);

    CommodityCategoryV2Ext selectCommodityCategory(String uniqueNo);

    List<CommodityCategoryV2Ext> selectCommodityCategories(String parentscategoryid);

    /** 一级分类及其下级分类组成的树 */
    List<CommodityCategoryNode> getAllTree();

    /** 分类的父分类，没有时为null */
    CommodityCategoryV2Ext queryParent(String uniqueNo);
}
