/*
 * Paged commodity listing filter; activityId is needed when listing an activity's products, and
 * commodityType is a numeric code sent as text.
 */
package com.eldatia.cloud.osys.model.dto.request.mallCommodityInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MallCommodityInfoReqDto {
    @ApiModelProperty("页码，从1开始")
    private int pageIndex;
    @ApiModelProperty("每页条数")
    private int pageSize;
    @ApiModelProperty("活动id（活动商品查询时必填）")
    private String activityId;
    @ApiModelProperty("商品类型（数字）")
    private String commodityType;
}
