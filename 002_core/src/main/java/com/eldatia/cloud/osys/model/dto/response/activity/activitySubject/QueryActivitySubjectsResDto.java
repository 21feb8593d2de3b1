/*
 * List row for activity subjects, the detail fields minus creation date, creator and reviser.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.activitySubject;

import lombok.Data;

/**
 * 活动专题列表项：所属平台、是否启用为描述，修改时间为 yyyy-MM-dd HH:mm:ss
 */
@Data
public class QueryActivitySubjectsResDto {
    private String subjectId;
    private Integer subjectNo;
    private String subjectName;
    private String belongTo;
    private String isEnable;
    private String isUseImgFlag;
    private String reviseDate;
}
