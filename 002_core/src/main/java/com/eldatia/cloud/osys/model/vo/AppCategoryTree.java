/*
 * Node of a recursive category tree for the app, whose children holds nested nodes of the same
 * type.
 */
package com.eldatia.cloud.osys.model.vo;

import lombok.Data;

import java.util.List;

/**
 * APP展示分类树节点
 */
@Data
public class AppCategoryTree {
    private String moduleId;
    private String moduleName;
    private Integer moduleLevel;
    private String jump1Type;
    private String jump1Param;
    private List<AppCategoryTree> children;
}
