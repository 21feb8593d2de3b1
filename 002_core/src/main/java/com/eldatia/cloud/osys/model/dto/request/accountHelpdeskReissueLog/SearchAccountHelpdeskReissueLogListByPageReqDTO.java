/*
 * Carries paging and optional filters for listing helpdesk reissue records.
 */
package com.eldatia.cloud.osys.model.dto.request.accountHelpdeskReissueLog;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 搜索客服补发列表; 条件为空时不过滤
 */
@Data
@ApiModel
public class SearchAccountHelpdeskReissueLogListByPageReqDTO {
    /**
     * The field initializers mean a body with no page fields keeps 1 and 10, not 0; a 0 sent
     * explicitly is still taken as given.
     */
    @ApiModelProperty("页号, 默认1")
    private int pageIndex = 1;
    @ApiModelProperty("每页行数, 默认10")
    private int pageSize = 10;
    @ApiModelProperty("手机号")
    private String phone;
    @ApiModelProperty("补发类型: 1 新人券 2 现金券 3 提现金额")
    private Integer reissueType;
    @ApiModelProperty("状态: 1 已补发 2 已扣除")
    private Integer status;
}
