/*
 * Page configuration returned by queries; where the request sends the page body inline in strJson,
 * this row gives jsonUrl, the address of the stored JSON file.
 */
package com.eldatia.cloud.osys.model.dto.response.pageData;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 页面配置数据
 */
@Data
public class PageViewDataResDto {
    @ApiModelProperty("主键ID")
    private String id;
    @ApiModelProperty("页面名称")
    private String pageName;
    @ApiModelProperty("省编码")
    private String provinceCode;
    @ApiModelProperty("文件后缀")
    private String postfix;
    @ApiModelProperty("页面 JSON 文件地址")
    private String jsonUrl;
    @ApiModelProperty("平台")
    private String platform;
    @ApiModelProperty("所属")
    private String belongTo;
    @ApiModelProperty("是否启用")
    private String isEnable;
    /**
     * homeFlag has no counterpart in PageViewDataReqDto.
     */
    @ApiModelProperty("首页标识")
    private String homeFlag;
    @ApiModelProperty("修改人")
    private String reviser;
    @ApiModelProperty("创建时间")
    private Date createdTime;
}
