/*
 * Lombok @Data activity row that links a type and a subject. It carries a status, content type,
 * regional scope, discount, time window and creating shop.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 移动活动表 mobile_activity_info
 */
@Data
public class MobileActivityInfo {
    /** 活动id */
    private String activityId;
    /** 活动标题，最多20个字符 */
    private String activityName;
    /** 活动类型id（activity_type） */
    private String activityType;
    /** 活动专题id（activity_subject） */
    private String subjectId;
    /** 状态，见 AppActivityStatusEnum */
    private String status;
    /** 内容类型，见 ActivityContentTypeEnums */
    private String contentType;
    /** 活动范围：省、市、区（省为空或all为全国） */
    private String province;
    /**
     * The city and area fields narrow the province scope.
     */
    private String city;
    private String area;
    /** 折扣 0-10 */
    private BigDecimal discount;
    /** 说明，最多50个字符 */
    private String remarks;
    /**
     * Activity start and end; the product rows carry their own group-buy times.
     */
    private Date actStartDate;
    private Date actEndDate;
    private String creatorShopId;
    private String creator;
    private String reviser;
    private Date createDate;
    private Date reviseDate;
}
