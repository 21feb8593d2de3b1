/*
 * Paging query for a user. page and pageSize arrive as strings and need parsing before use.
 */
package com.eldatia.cloud.osys.model.vo.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户的分页查询条件
 */
@Data
public class UserReqVo {
    @ApiModelProperty("用户id")
    private String userId;
    @ApiModelProperty("页码")
    private String page;
    @ApiModelProperty("每页条数")
    private String pageSize;
}
