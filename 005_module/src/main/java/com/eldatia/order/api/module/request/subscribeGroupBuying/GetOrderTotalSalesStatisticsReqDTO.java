/*
 * Request carrying only a sale type, used to ask for total order sales statistics. Nothing in it
 * is validated.
 */
package com.eldatia.order.api.module.request.subscribeGroupBuying;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("GetOrderTotalSalesStatisticsReqDTO")
public class GetOrderTotalSalesStatisticsReqDTO {

    @ApiModelProperty("销售类型")
    private String saleType;
}
