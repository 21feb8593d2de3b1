/*
 * Carries only the id of the mobile activity to delete.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DeleteMobileActivityInfoReqDto {
    @ApiModelProperty("活动id")
    private String activityId;
}
