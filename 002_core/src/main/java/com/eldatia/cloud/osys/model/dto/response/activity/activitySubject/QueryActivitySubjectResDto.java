/*
 * Detail of one activity subject; codes such as belongTo and isEnable already arrive as display
 * text, and subjectNo is the only numeric field.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.activitySubject;

import lombok.Data;

/**
 * 活动专题详情：所属平台、是否启用、是否使用图片为描述，时间为 yyyy-MM-dd HH:mm:ss
 */
@Data
public class QueryActivitySubjectResDto {
    private String subjectId;
    private Integer subjectNo;
    private String subjectName;
    private String belongTo;
    private String isEnable;
    private String isUseImgFlag;
    private String createDate;
    private String reviseDate;
    private String creator;
    private String reviser;
}
