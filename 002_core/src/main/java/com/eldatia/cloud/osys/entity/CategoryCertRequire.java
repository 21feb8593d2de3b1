/*
 * Lombok @Data row that ties a required qualification to a category path of up to three ids for
 * one merchant type, with Swagger field notes.
 */
package com.eldatia.cloud.osys.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 分类所需资质
 */
@Data
public class CategoryCertRequire {

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("一级分类id")
    private String categoryId1;

    /**
     * Holds an empty string rather than null for a first-level rule, which matches how
     * CategoryCertRequireDao queries pass missing levels.
     */
    @ApiModelProperty("二级分类id，没有时为空串")
    private String categoryId2;

    @ApiModelProperty("三级分类id，没有时为空串")
    private String categoryId3;

    @ApiModelProperty("资质名称")
    private String certName;

    @ApiModelProperty("是否必须 1-是 0-否")
    private Integer isRequire;

    @ApiModelProperty("入驻商家类型")
    private String merchantType;

    @ApiModelProperty("状态 0-有效 -1-删除标记")
    private Integer status;

    @ApiModelProperty("创建人")
    private String creator;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
