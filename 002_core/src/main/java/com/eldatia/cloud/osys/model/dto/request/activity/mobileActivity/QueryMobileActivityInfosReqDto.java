/*
 * Paging for listing mobile activities; the fields are primitive ints, so any left out bind as 0.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryMobileActivityInfosReqDto {
    @ApiModelProperty("页码，从1开始")
    private int pageIndex;
    @ApiModelProperty("每页条数")
    private int pageSize;
}
