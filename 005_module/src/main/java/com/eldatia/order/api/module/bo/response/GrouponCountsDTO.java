/*
 * Holds group-buy tallies for one activity and product, namely how many buyers have joined and how
 * many pieces they took, with Swagger descriptions for API docs.
 */
package com.eldatia.order.api.module.bo.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GrouponCountsDTO {

    @ApiModelProperty("拼团活动id")
    private String activityId;
    @ApiModelProperty("拼团产品Id")
    private String productId;
    @ApiModelProperty("已拼人数")
    private Integer buyers;
    @ApiModelProperty("已拼件数")
    private Integer pieces;

}
