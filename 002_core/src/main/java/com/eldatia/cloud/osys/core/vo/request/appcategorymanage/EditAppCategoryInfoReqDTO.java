/*
 * Request bean for adding or editing an app category, with Lombok accessors; moduleName and
 * versionId carry @NotBlank messages that apply when the bean is validated.
 */
package com.eldatia.cloud.osys.core.vo.request.appcategorymanage;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class EditAppCategoryInfoReqDTO {
    @ApiModelProperty("分类id，为空时新增")
    private String moduleId;
    @ApiModelProperty("分类名称")
    @NotBlank(message = "分类名称不能为空")
    private String moduleName;
    @ApiModelProperty("上级分类id，为空或0时为一级分类")
    private String parentId;
    @ApiModelProperty("版本id")
    @NotBlank(message = "版本id不能为空")
    private String versionId;
    @ApiModelProperty("跳转类型")
    private String jump1Type;
    @ApiModelProperty("跳转参数")
    private String jump1Param;
    @ApiModelProperty("是否启用 0-是 1-否")
    private Integer isEnable;
    /**
     * This field has no constraint, so it may be null or empty.
     */
    @ApiModelProperty("关联的商品分类id")
    private List<String> categories;
}
