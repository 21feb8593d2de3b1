/*
 * Page of app display categories: data holds the AppCategory rows, and totalSize is a primitive
 * that stays 0 when unset.
 */
package com.eldatia.cloud.osys.model.dto.response.category;

import lombok.Data;

import java.util.List;

/**
 * APP展示分类列表
 */
@Data
public class AppCategoryInfoResDto {
    private List<AppCategory> data;
    private int totalSize;

    @Data
    public static class AppCategory {
        private String moduleId;
        private Integer moduleLevel;
        private String moduleName;
    }
}
