/*
 * Lombok @Data row of the V3 commodity category tree, which APP display categories link to through
 * refId.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

/**
 * 商品分类（commodity_category_v3），三级，parentId 指向上级
 */
@Data
public class CommodityCategoryV3 {
    private String categoryId;
    private String categoryName;
    private Integer categoryLevel;
    private String parentId;
    private Integer status;
}
