/*
 * Uses one request shape for both adding and editing a mobile activity, with activityId setting
 * the two apart; dates, status and scope are sent as strings.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class UpdateMobileActivityInfoReqDto {
    @ApiModelProperty("活动id（修改时必填）")
    private String activityId;
    @ApiModelProperty("活动标题，最多20个字符")
    private String activityName;
    @ApiModelProperty("活动类型id")
    private String activityType;
    @ApiModelProperty("活动专题id")
    private String subjectId;
    @ApiModelProperty("状态 0-启用 1-禁用")
    private String status;
    @ApiModelProperty("内容类型 1-商品 2-H5页面")
    private String contentType;
    /**
     * Scope narrows from province to city to area; a blank province or the literal all covers the
     * whole country.
     */
    @ApiModelProperty("活动范围：省（为空或all为全国）")
    private String province;
    @ApiModelProperty("活动范围：市")
    private String city;
    @ApiModelProperty("活动范围：区")
    private String area;
    /**
     * A BigDecimal holds a fractional value such as 8.5 exactly.
     */
    @ApiModelProperty("折扣 0-10")
    private BigDecimal discount;
    @ApiModelProperty("说明，最多50个字符")
    private String remarks;
    /**
     * Both dates stay strings in this class, so a badly formatted value passes binding and can
     * only fail when it is parsed later.
     */
    @ApiModelProperty("开始日期 yyyy-MM-dd HH:mm:ss")
    private String actStartDate;
    @ApiModelProperty("结束日期 yyyy-MM-dd HH:mm:ss")
    private String actEndDate;
}
