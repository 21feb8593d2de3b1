/*
 * Carries the id of the single activity subject to look up.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.activitySubject;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryActivitySubjectReqDto {
    @ApiModelProperty("专题id")
    private String subjectId;
}
