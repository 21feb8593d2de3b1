/*
 * Paged brand search in which brandName matches part of a name; the page index and size are
 * primitive ints, so any left out bind as 0.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.brand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 品牌分页查询条件
 */
@Data
@ApiModel
public class QueryBrandsReqDto {

    @ApiModelProperty("品牌名称（模糊查询）")
    private String brandName;

    @ApiModelProperty("页码")
    private int pageIndex;

    @ApiModelProperty("每页条数")
    private int pageSize;
}
