/*
 * Lombok @Data brand with an id and a name, documented for Swagger through @ApiModelProperty.
 */
package com.eldatia.cloud.osys.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商品品牌
 */
@Data
public class Brand {

    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("品牌名称")
    private String brandName;
}
