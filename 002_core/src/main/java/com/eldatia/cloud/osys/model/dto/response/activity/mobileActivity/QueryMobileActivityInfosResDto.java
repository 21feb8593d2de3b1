/*
 * List row for activities; apart from the BigDecimal discount every field is a string, including
 * the already-described status and scope.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.mobileActivity;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 活动列表项：状态为描述，范围为省市区（或全国），时间为 yyyy-MM-dd HH:mm:ss
 */
@Data
public class QueryMobileActivityInfosResDto {
    private String activityId;
    private String activityName;
    private String activityType;
    private String subjectId;
    private String status;
    private String scope;
    private BigDecimal discount;
    private String actStartDate;
    private String actEndDate;
    private String reviseDate;
    private String reviser;
}
