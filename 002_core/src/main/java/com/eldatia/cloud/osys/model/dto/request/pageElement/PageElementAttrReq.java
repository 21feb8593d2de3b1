/*
 * Shared input for querying, creating and editing page element attributes.
 */
package com.eldatia.cloud.osys.model.dto.request.pageElement;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 页面元素属性：查询条件及新增/修改参数
 */
@Data
public class PageElementAttrReq {
    @ApiModelProperty("主键ID（修改时必填）")
    private String id;
    @ApiModelProperty("属性英文名")
    private String attrEnname;
    @ApiModelProperty("属性名称")
    private String attrName;
    /**
     * Options are packed into one string, for example "1;yes,0;no", with pairs split by commas and
     * value and description split by semicolons.
     */
    @ApiModelProperty("属性可选值：值;描述,值;描述")
    private String attrValue;
    @ApiModelProperty("所属 9 基础 10 分享信息 11 头部信息 12 活动")
    private String belongTo;
    /**
     * A primitive, so it is false unless set.
     */
    @ApiModelProperty(value = "查询全部（忽略查询条件）", hidden = true)
    private boolean queryAll;
}
