/*
 * Extends an APP display category with the commodity categories linked to it; Lombok equality and
 * hash code include the inherited AppCategoryInfo fields as well as the list.
 */
package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.AppCategoryInfo;
import com.eldatia.cloud.osys.entity.CommodityCategoryV3;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * APP展示分类及其关联的商品分类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AppCategoryWithAssociatedCategories extends AppCategoryInfo {
    private List<CommodityCategoryV3> categories;
}
