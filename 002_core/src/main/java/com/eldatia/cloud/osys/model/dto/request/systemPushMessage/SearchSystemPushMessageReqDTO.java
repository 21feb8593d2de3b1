/*
 * Paging and optional filters for the push message search.
 */
package com.eldatia.cloud.osys.model.dto.request.systemPushMessage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 搜索推送消息; 条件为空时不过滤
 */
@Data
@ApiModel
public class SearchSystemPushMessageReqDTO {
    /**
     * The field initialisers supply the defaults, so an object built without setting these already
     * holds page 1 and size 10.
     */
    @ApiModelProperty("页号, 默认1")
    private Integer pageIndex = 1;
    @ApiModelProperty("每页行数, 默认10")
    private Integer pageSize = 10;
    @ApiModelProperty("消息标题(模糊)")
    private String msgTitle;
    @ApiModelProperty("消息类型")
    private Integer msgType;
    @ApiModelProperty("推送平台")
    private Integer clientType;
}
