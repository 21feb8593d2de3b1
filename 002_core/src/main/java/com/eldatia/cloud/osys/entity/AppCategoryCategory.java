/*
 * Lombok @Data row that joins one APP display category to one V3 commodity category.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

import java.util.Date;

/**
 * APP展示分类与商品分类(V3)的关联（app_category_category）
 */
@Data
public class AppCategoryCategory {
    private String cmid;
    private String appCategoryId;
    /** 商品分类id */
    private String refId;
    private String reviser;
    private Date reviseTime;
}
