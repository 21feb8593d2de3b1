/*
 * Lombok @Data row for one APP display category within one version, placed in the tree by parentId
 * and moduleLevel.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * APP展示分类（app_category_info），parentId 为 "0" 表示一级分类
 */
@Data
public class AppCategoryInfo {
    private String moduleId;
    private String moduleName;
    private Integer moduleLevel;
    /**
     * Holds "0" for a first-level category; otherwise it holds the parent category's moduleId.
     */
    private String parentId;
    private String versionId;
    private BigDecimal orderWeight;
    private String jump1Type;
    private String jump1Param;
    /** 0 启用（APP可见） 1 禁用 */
    private Integer isEnable;
    private String creator;
    private Date createdTime;
    private String reviser;
    private Date reviseTime;
}
