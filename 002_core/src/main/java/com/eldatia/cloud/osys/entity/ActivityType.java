/*
 * Lombok @Data entity for an activity type. belongTo and isEnable are strings, so compare them as
 * "0" or "1", not as numbers.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 活动类型表 activity_type
 */
@Data
public class ActivityType {
    /** 类型id */
    private String typeId;
    /** 类型名称（最多10个字符） */
    private String typeName;
    /** 说明（最多50个字符） */
    private String remarks;
    /** 所属平台，见 ActivityBelongToEnum */
    private String belongTo;
    /** 是否启用 0-启用 1-禁用 */
    private String isEnable;
    private Date createDate;
    private Date reviseDate;
    private String creator;
    private String reviser;
}
