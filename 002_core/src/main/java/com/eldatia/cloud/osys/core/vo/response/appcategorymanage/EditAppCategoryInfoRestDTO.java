/*
 * Response for editing an app category, pairing the category and its associated categories with
 * the published first-level commodity categories.
 */
package com.eldatia.cloud.osys.core.vo.response.appcategorymanage;

import com.eldatia.cloud.osys.entity.CommodityCategoryV3;
import com.eldatia.cloud.osys.entityExt.AppCategoryWithAssociatedCategories;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class EditAppCategoryInfoRestDTO {
    @ApiModelProperty("分类信息")
    private AppCategoryWithAssociatedCategories appCategoryInfo;
    @ApiModelProperty("发布一级分类")
    private List<CommodityCategoryV3> firstCategories;
}
