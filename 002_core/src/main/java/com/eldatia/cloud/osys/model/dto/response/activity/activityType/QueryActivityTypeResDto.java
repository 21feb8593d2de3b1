/*
 * Detail of one activity type, with belongTo and isEnable as display text and the creation and
 * revision audit fields as strings.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.activityType;

import lombok.Data;

/**
 * 活动类型详情：所属平台、是否启用为描述，时间为 yyyy-MM-dd HH:mm:ss
 */
@Data
public class QueryActivityTypeResDto {
    private String typeId;
    private String typeName;
    private String remarks;
    private String belongTo;
    private String isEnable;
    private String createDate;
    private String reviseDate;
    private String creator;
    private String reviser;
}
