/*
 * Carries one row of a notice search result; Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.eldatia.cloud.osys.model.dto.response.notice;

import lombok.Data;

@Data
public class SearchNoticesResDto {

    private String noticeId;
    private String noticeName;
    /** 适用于（描述） */
    private String belongTo;
    private String actStartDate;
    private String actEndDate;
    /** 是否可用（描述） */
    private String isEnable;
}
