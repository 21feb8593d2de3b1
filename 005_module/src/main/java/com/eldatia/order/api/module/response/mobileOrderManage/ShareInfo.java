/*
 * Holds the title, text, link and logo for sharing; Lombok's @Data makes the accessors, and each
 * field starts as an empty string, not null.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class ShareInfo {
    @ApiModelProperty("分享标题")
    private String shareTitle = "";
    @ApiModelProperty("分享内容")
    private String shareContent = "";
    @ApiModelProperty("分享链接")
    private String shareUrl = "";
    @ApiModelProperty("分享图标")
    private String shareLogo = "";
}
