/*
 * Input for querying, creating and editing page elements; besides code and name it carries the ids
 * of the attributes the element uses, as a list of strings.
 */
package com.eldatia.cloud.osys.model.dto.request.pageElement;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 页面元素数据：查询条件及新增/修改参数
 */
@Data
public class PageElementDataReq {
    @ApiModelProperty("主键ID（修改时必填）")
    private String id;
    @ApiModelProperty("元素编码（activity、headInfo 为内置元素）")
    private String elementCode;
    @ApiModelProperty("元素名称")
    private String elementName;
    @ApiModelProperty("元素属性ID列表（为空时取基础属性）")
    private List<String> pageElementAttrIds;
}
