/*
 * Request for one activity's order sales statistics, optionally narrowed to an order time window.
 * Lombok generates accessors, and no field is validated.
 */
package com.eldatia.order.api.module.request.subscribeGroupBuying;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel("GetActivityOrderSalesStatisticsReqDTO")
public class GetActivityOrderSalesStatisticsReqDTO {

    @ApiModelProperty("活动id")
    private String activityId;

    /**
     * Nothing here checks that the start falls before the end.
     */
    @ApiModelProperty("订单开始时间")
    private Date orderStartTime;

    @ApiModelProperty("订单结束时间")
    private Date orderEndTime;
}
