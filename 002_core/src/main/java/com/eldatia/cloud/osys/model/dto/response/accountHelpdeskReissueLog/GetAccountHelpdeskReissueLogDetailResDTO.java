/*
 * Detail view of one helpdesk reissue record; the display amount and the start and end times apply
 * to the new-user voucher type, and subtractReason to the deducted status.
 */
package com.eldatia.cloud.osys.model.dto.response.accountHelpdeskReissueLog;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 客服补发详情
 */
@Data
@ApiModel
public class GetAccountHelpdeskReissueLogDetailResDTO {
    @ApiModelProperty("补发记录id")
    private String reissueId;
    @ApiModelProperty("手机号")
    private String phone;
    @ApiModelProperty("补发类型: 1 新人券 2 现金券 3 提现金额")
    private Integer reissueType;
    /**
     * Amount per item, paired with reissueCount for the number of items.
     */
    @ApiModelProperty("单张补发金额")
    private BigDecimal reissueAmount;
    @ApiModelProperty("补发张数")
    private Integer reissueCount;
    @ApiModelProperty("新人券展示金额")
    private BigDecimal displayAmount;
    @ApiModelProperty("新人券开始时间")
    private String startTime;
    @ApiModelProperty("新人券结束时间")
    private String endTime;
    @ApiModelProperty("状态: 1 已补发 2 已扣除")
    private Integer status;
    @ApiModelProperty("扣除原因")
    private String subtractReason;
    @ApiModelProperty("修订人昵称")
    private String reviser;
}
