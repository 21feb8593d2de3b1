/*
 * Counts of new users, shops and products this week, as Long values that stay null when unset.
 */
package com.eldatia.cloud.osys.model.dto.response.statistics;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 本周新增
 */
@Data
public class WeekAddedResDto {
    @ApiModelProperty("新增用户数")
    private Long userCount;
    @ApiModelProperty("新增店铺数")
    private Long shopCount;
    @ApiModelProperty("新增商品数")
    private Long productCount;
}
