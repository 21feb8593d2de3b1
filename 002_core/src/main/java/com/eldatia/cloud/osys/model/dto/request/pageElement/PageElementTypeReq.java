/*
 * Input for querying, creating and editing page element types, carrying just an id, a code and a
 * name, all as strings.
 */
package com.eldatia.cloud.osys.model.dto.request.pageElement;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 页面元素类型：查询条件及新增/修改参数
 */
@Data
public class PageElementTypeReq {
    @ApiModelProperty("主键ID（修改时必填）")
    private String id;
    @ApiModelProperty("类型编码")
    private String typeCode;
    @ApiModelProperty("类型名称")
    private String typeName;
}
