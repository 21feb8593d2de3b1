/*
 * Input for querying, publishing and editing page configurations, where the page body travels
 * inline as a JSON string in strJson.
 */
package com.eldatia.cloud.osys.model.dto.request.pageData;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 页面配置：查询条件及发布/修改参数
 */
@Data
public class PageViewDataReqDto {
    @ApiModelProperty("主键ID（修改时必填）")
    private String id;
    @ApiModelProperty("页面名称")
    private String pageName;
    @ApiModelProperty("省编码（商超页面，6位）")
    private String provinceCode;
    @ApiModelProperty("文件后缀，如 .json")
    private String postfix;
    @ApiModelProperty("页面 JSON 内容")
    private String strJson;
    @ApiModelProperty("原文件地址（修改时必填）")
    private String path;
    /**
     * platform and belongTo each pack several codes into one comma-joined string, for example
     * "1,3" for Android and H5.
     */
    @ApiModelProperty("平台，逗号分隔 1 安卓 2 IOS 3 H5")
    private String platform;
    @ApiModelProperty("所属，逗号分隔 1 生活端 2 商家端 3 批发端 4 移动商城")
    private String belongTo;
    @ApiModelProperty("是否启用 0 启用 1 禁用")
    private String isEnable;
}
