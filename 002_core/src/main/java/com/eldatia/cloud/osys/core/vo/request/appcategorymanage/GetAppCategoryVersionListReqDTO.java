/*
 * Holds filters for listing app category versions: version number, target app and status, added to
 * the fields inherited from BaseReqDTO; none carries a validation constraint.
 */
package com.eldatia.cloud.osys.core.vo.request.appcategorymanage;

import com.eldatia.cloud.osys.model.dto.request.base.BaseReqDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel
public class GetAppCategoryVersionListReqDTO extends BaseReqDTO {
    @ApiModelProperty("版本号")
    private Integer versionNo;
    @ApiModelProperty("适用于：2 橙果生活  3 橙果批发 4 橙果移动")
    private Integer belongTo;
    @ApiModelProperty("状态 0 草稿 2发布 3关闭")
    private String isEnable;
}
