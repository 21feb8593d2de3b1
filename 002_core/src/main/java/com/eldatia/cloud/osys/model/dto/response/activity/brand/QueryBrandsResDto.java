/*
 * Id and name of a product brand, documented for Swagger.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.brand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商品品牌
 */
@Data
@ApiModel
public class QueryBrandsResDto {

    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("品牌名称")
    private String brandName;
}
