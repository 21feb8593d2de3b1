/*
 * Names the parent category whose child categories are listed; because the field name is all
 * lowercase, the request property must use the same spelling to bind.
 */
package com.eldatia.cloud.osys.model.dto.request.category;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 按父分类查询商品分类
 */
@Data
@ApiModel
public class QueryCommodityCategoriesReqDto {

    @ApiModelProperty("父分类id")
    private String parentscategoryid;
}
