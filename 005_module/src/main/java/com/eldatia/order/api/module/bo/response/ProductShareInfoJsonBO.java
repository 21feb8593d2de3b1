/*
 * Holds the share data kept as JSON on a distribution product: a BigDecimal earning and a province
 * code string, with accessors generated by Lombok.
 */
package com.eldatia.order.api.module.bo.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 分销商品详情表中的json
 */
@Data
public class ProductShareInfoJsonBO {

    @ApiModelProperty("分享获利")
    private BigDecimal shareEarning;

    @ApiModelProperty("分享省")
    private String shareProvinceCode;
}
