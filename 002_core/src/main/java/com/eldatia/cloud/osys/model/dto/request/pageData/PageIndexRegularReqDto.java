/*
 * Shared shape for home-page display rules, used as query filter, create and update input and list
 * row alike.
 */
package com.eldatia.cloud.osys.model.dto.request.pageData;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 首页显示规则：查询条件、新增/修改参数及列表行
 */
@Data
public class PageIndexRegularReqDto {
    @ApiModelProperty("主键ID（修改时必填）")
    private String id;
    @ApiModelProperty("显示的页面ID")
    private String pageId;
    @ApiModelProperty("环境 1 开发 2 测试 3 生产")
    private String evn;
    @ApiModelProperty("平台，逗号分隔 1 安卓 2 IOS 3 H5")
    private String platform;
    /**
     * Hidden from the generated Swagger docs together with reviser and createdTime, so clients are
     * not shown these audit fields as inputs.
     */
    @ApiModelProperty(value = "创建人", hidden = true)
    private String creator;
    @ApiModelProperty(value = "修改人", hidden = true)
    private String reviser;
    @ApiModelProperty(value = "创建时间", hidden = true)
    private Date createdTime;
}
