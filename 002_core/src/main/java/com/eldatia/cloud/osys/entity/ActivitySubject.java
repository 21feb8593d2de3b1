/*
 * Lombok @Data entity for an activity subject. isEnable and isUseImgFlag are strings where "0"
 * means yes, so compare them as strings, not integers.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 活动专题表 activity_subject
 */
@Data
public class ActivitySubject {
    /** 专题id */
    private String subjectId;
    /** 专题编号（唯一） */
    private Integer subjectNo;
    /** 专题名称 */
    private String subjectName;
    /** 所属平台，见 ActivityBelongToEnum */
    private String belongTo;
    /** 是否启用 0-启用 1-禁用 */
    private String isEnable;
    /** 是否使用图片 0-是 1-否 */
    private String isUseImgFlag;
    private Date createDate;
    private Date reviseDate;
    private String creator;
    private String reviser;
}
