/*
 * One node of the three-level product category tree; parentscategoryid links a node to its parent,
 * so a flat list of these can be rebuilt into the tree.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.category;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商品分类
 */
@Data
@ApiModel
public class QueryCommodityCategoriesResDto {

    @ApiModelProperty("分类编号")
    private String uniqueNo;

    @ApiModelProperty("分类名称")
    private String categoryname;

    @ApiModelProperty("分类级别 1-3")
    private Integer categorylevel;

    @ApiModelProperty("父分类id")
    private String parentscategoryid;
}
