/*
 * Carries only the id of the activity type to delete.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.activityType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DeleteActivityTypeReqDto {
    @ApiModelProperty("类型id")
    private String typeId;
}
