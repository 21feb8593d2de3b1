/*
 * Describes the progress of one after-sales request for display: its refund id, amount, reason,
 * pictures, timeline entries and the actions now offered.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class OrderAfterSalesProgressResDTO {

    @ApiModelProperty("售后图片数组")
    private List<String> picArray;

    @ApiModelProperty("售后类型")
    private Integer verifyStatus;

    /**
     * Each progress entry is a string map, so its keys are set by the code that fills the list.
     */
    @ApiModelProperty("售后进度")
    private List<Map<String, String>> contentList;

    @ApiModelProperty("按钮1.同意申请 2.拒绝申请 3.联系买家 4.联系客服 5.确认收货")
    private List<String> buttons;

    @ApiModelProperty("售后单号")
    private String refundId;

    /**
     * BigDecimal keeps the refund amount exact, with no floating-point rounding.
     */
    @ApiModelProperty("退款金额")
    private BigDecimal refundAmount;

    @ApiModelProperty("退款原因")
    private String reasonId;

    @ApiModelProperty("退款说明")
    private String reasonDesc;

    @ApiModelProperty("申请时间")
    private Date createDate;
}
