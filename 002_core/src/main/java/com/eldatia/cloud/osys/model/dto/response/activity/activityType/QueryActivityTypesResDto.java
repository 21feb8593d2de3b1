/*
 * List row for activity types, the detail fields without creation date, creator and reviser.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.activityType;

import lombok.Data;

/**
 * 活动类型列表项：所属平台、是否启用为描述，修改时间为 yyyy-MM-dd HH:mm:ss
 */
@Data
public class QueryActivityTypesResDto {
    private String typeId;
    private String typeName;
    private String remarks;
    private String belongTo;
    private String isEnable;
    private String reviseDate;
}
