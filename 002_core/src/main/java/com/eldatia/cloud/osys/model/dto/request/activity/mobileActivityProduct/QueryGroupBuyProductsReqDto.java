/*
 * Paged listing of the group-buy products in one activity; the page fields are primitive ints, so
 * any left out bind as 0.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryGroupBuyProductsReqDto {
    @ApiModelProperty("活动id")
    private String activityId;
    @ApiModelProperty("页码，从1开始")
    private int pageIndex;
    @ApiModelProperty("每页条数")
    private int pageSize;
}
