/*
 * Request listing the activity ids to fetch order sales statistics for. Lombok generates its
 * accessors.
 */
package com.eldatia.order.api.module.request.subscribeGroupBuying;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("GetActivityOrderSalesStatisticsListReqDTO")
public class GetActivityOrderSalesStatisticsListReqDTO {

    /**
     * No constraint, so a null or empty array passes validation.
     */
    @ApiModelProperty("活动id")
    private String[] activityIds;
}
