/*
 * Paged request for choosing products, with an optional province code that picks which province's
 * prices are shown.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ChooseProductsReqDto {
    @ApiModelProperty("页码，从1开始")
    private int pageIndex;
    @ApiModelProperty("每页条数")
    private int pageSize;
    @ApiModelProperty("省份编码（为空时取广东价格）")
    private String provinceCode;
}
