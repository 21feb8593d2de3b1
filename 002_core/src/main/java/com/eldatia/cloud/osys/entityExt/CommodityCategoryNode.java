/*
 * Builds a category tree for API responses: each node has a code, name and level, and children
 * holds the next level down, so a three-level tree nests nodes three deep.
 */
package com.eldatia.cloud.osys.entityExt;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 分类树节点
 */
@Data
@ApiModel
public class CommodityCategoryNode {

    @ApiModelProperty("分类编号")
    private String uniqueNo;

    @ApiModelProperty("分类名称")
    private String categoryname;

    @ApiModelProperty("分类级别 1-3")
    private Integer categorylevel;

    @ApiModelProperty("下级分类")
    private List<CommodityCategoryNode> children;
}
