/*
 * Queries APP display categories by release version, owning platform, client type and category
 * level.
 */
package com.eldatia.cloud.osys.model.dto.request.category;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询APP展示分类
 */
@Data
public class AppCategoryInfoReq {
    /**
     * Example: with releases 3 and 7, version 5 selects 3, and null selects 7.
     */
    @ApiModelProperty("分类版本号，取不大于它的最新发布版本；为空取最新发布版本")
    private Integer version;
    @ApiModelProperty("适用于 2 橙果生活 3 橙果批发 4 橙果移动")
    private String belongTo;
    @ApiModelProperty("客户端类型 android / ios / h5")
    private String clientType;
    @ApiModelProperty("分类级别")
    private Integer categoryLevel;
}
