/*
 * Carries the fields submitted to edit an app category version; the javax validation annotations
 * reject the request when a required field is missing.
 */
package com.eldatia.cloud.osys.core.vo.request.appcategorymanage;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class EditAppCategoryVersionReqDTO {
    @ApiModelProperty("版本id")
    private String versionId;
    @ApiModelProperty("版本说明")
    private String remarks;
    @ApiModelProperty("版本号")
    @NotNull(message = "版本号不能为空")
    private Integer versionNo;
    @ApiModelProperty("适用于 2 橙果生活  3 橙果批发 4 橙果移动")
    @NotNull(message = "适用应用不能为空")
    private Integer belongTo;
    /**
     * The three platform flags share one encoding where 0 means yes and 1 means no.
     */
    @ApiModelProperty("是否适用安卓 0-是 1-否")
    @NotNull(message = "是否适用安卓不能为空")
    private Integer isAndroid;
    @ApiModelProperty("是否适用IOS 0-是 1-否")
    @NotNull(message = "是否适用IOS不能为空")
    private Integer isIos;
    @ApiModelProperty("是否适用H5 0-是 1-否")
    @NotNull(message = "是否适用H5不能为空")
    private Integer isH5;
    @ApiModelProperty("状态 0 草稿 2发布 3关闭")
    @NotBlank(message = "状态不能为空")
    private String isEnable;
}
