/*
 * Base paging request whose initializers give 1 and 10 when pageNum and pageSize are left out, not
 * 0.
 */
package com.eldatia.cloud.osys.model.dto.request.base;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 分页请求基类
 */
@Data
public class BaseReqDTO {
    @ApiModelProperty("页码，从1开始")
    private int pageNum = 1;
    @ApiModelProperty("每页条数")
    private int pageSize = 10;
}
