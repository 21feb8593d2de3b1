/*
 * Request for the order count and SKU quantity of one promotion and SKU, optionally limited to an
 * order time range. Lombok generates accessors.
 */
package com.eldatia.order.api.module.request.subscribeGroupBuying;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Data
@ApiModel("GetOrderCountAndSkuQTYReqDTO")
public class GetOrderCountAndSkuQTYReqDTO {

    @ApiModelProperty("活动id")
    @NotNull(message = "活动id不能为空")
    private String promotionId;

    @ApiModelProperty("skuId")
    @NotNull(message = "skuId不能为空")
    private String skuId;

    /**
     * The time bounds carry no constraint, and neither is checked against the other.
     */
    @ApiModelProperty("订单开始时间")
    private Date orderStartTime;

    @ApiModelProperty("订单结束时间")
    private Date orderEndTime;
}
