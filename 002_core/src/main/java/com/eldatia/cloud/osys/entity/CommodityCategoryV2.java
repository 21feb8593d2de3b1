/*
 * Lombok @Data row of the V2 commodity category tree, linked upward by parentscategoryid and
 * carrying a third-store commission.
 */
package com.eldatia.cloud.osys.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 商品分类V2（三级）
 */
@Data
public class CommodityCategoryV2 {

    @ApiModelProperty("分类编号")
    private String uniqueNo;

    @ApiModelProperty("分类名称")
    private String categoryname;

    @ApiModelProperty("分类级别 1-3")
    private Integer categorylevel;

    @ApiModelProperty("父分类编号")
    private String parentscategoryid;

    /**
     * Stored as BigDecimal so the ratio stays exact.
     */
    @ApiModelProperty("第三方店铺佣金比例")
    private BigDecimal thirdStoreCommission;
}
