/*
 * Gives a display-ready view of one mobile activity; beyond the editable fields it adds the
 * subject name, the creation and revision dates, and the creator and reviser.
 */
package com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 活动详情：专题名称、类型名称、状态、内容类型为描述，时间为 yyyy-MM-dd HH:mm:ss
 */
@Data
public class QueryMobileActivityInfoResDto {
    private String activityId;
    private String activityName;
    private String activityType;
    /**
     * Returns both the subject id and its resolved name.
     */
    private String subjectId;
    private String subjectName;
    private String status;
    private String contentType;
    private String province;
    private String city;
    private String area;
    /**
     * The only field not returned as a string; it stays numeric as a BigDecimal.
     */
    private BigDecimal discount;
    private String remarks;
    private String actStartDate;
    private String actEndDate;
    private String createDate;
    private String reviseDate;
    private String creator;
    private String reviser;
}
