/*
 * Uses one request shape for both adding and editing an activity type, with platform and enable
 * flags sent as string codes; no validation annotations appear on these fields.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.activityType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UpdateActivityTypeReqDto {
    @ApiModelProperty("类型id（修改时必填）")
    private String typeId;
    @ApiModelProperty("类型名称，最多10个字符（添加时必填）")
    private String typeName;
    @ApiModelProperty("说明，最多50个字符")
    private String remarks;
    @ApiModelProperty("所属平台 1-生活端 2-商家端 3-批发端 4-移动商城")
    private String belongTo;
    @ApiModelProperty("是否启用 0-启用 1-禁用")
    private String isEnable;
}
