/*
 * Uses one request shape for both adding and editing an activity subject; which fields are
 * required depends on the mode, and the flags are sent as string codes.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.activitySubject;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UpdateActivitySubjectReqDto {
    @ApiModelProperty("专题id（修改时必填）")
    private String subjectId;
    /**
     * Boxed Integer, so a subject number left out stays null, not 0.
     */
    @ApiModelProperty("专题编号（唯一，添加时必填）")
    private Integer subjectNo;
    @ApiModelProperty("专题名称")
    private String subjectName;
    @ApiModelProperty("所属平台 1-生活端 2-商家端 3-批发端 4-移动商城")
    private String belongTo;
    @ApiModelProperty("是否启用 0-启用 1-禁用")
    private String isEnable;
    @ApiModelProperty("是否使用图片 0-是 1-否")
    private String isUseImgFlag;
}
