/*
 * Order counts per status, one boxed Integer each, so a missing count stays null rather than 0.
 */
package com.eldatia.cloud.osys.model.dto.response.statistics;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 各状态订单数量
 */
@Data
public class OrderCountResDto {
    @ApiModelProperty("待付款")
    private Integer pendCount;
    @ApiModelProperty("待发货")
    private Integer payCount;
    @ApiModelProperty("已发货")
    private Integer deliverCount;
    @ApiModelProperty("已完成")
    private Integer finishCount;
    @ApiModelProperty("已取消")
    private Integer cancelCount;
    @ApiModelProperty("退款")
    private Integer refundCount;
}
