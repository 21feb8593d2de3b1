/*
 * Carries only the id of the activity subject to delete.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.activitySubject;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DeleteActivitySubjectReqDto {
    @ApiModelProperty("专题id")
    private String subjectId;
}
