/*
 * Names one product within one activity by both ids, whose activity logo is to be removed.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DeleteActivityProductLogoReqDto {
    @ApiModelProperty("活动id")
    private String activityId;
    @ApiModelProperty("商品id")
    private String productId;
}
