/*
 * Row of the paged helpdesk reissue list, a slimmer form of the detail view without the voucher
 * window, display amount and subtract reason.
 */
package com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 客服补发列表项
 */
@Data
@ApiModel
public class SearchAccountHelpdeskReissueLogListByPageResDTO {
    @ApiModelProperty("补发记录id")
    private String reissueId;
    @ApiModelProperty("手机号")
    private String phone;
    @ApiModelProperty("补发类型: 1 新人券 2 现金券 3 提现金额")
    private Integer reissueType;
    @ApiModelProperty("单张补发金额")
    private BigDecimal reissueAmount;
    @ApiModelProperty("补发张数")
    private Integer reissueCount;
    @ApiModelProperty("状态: 1 已补发 2 已扣除")
    private Integer status;
    /**
     * A preformatted string holding the last revision time rather than a Date.
     */
    @ApiModelProperty("补发(最后修订)时间")
    private String reissueTime;
    @ApiModelProperty("修订人昵称")
    private String reviser;
}
