/*
 * Notice detail view with every field held as a string.
 */
package com.eldatia.cloud.osys.model.dto.response.notice;

import lombok.Data;

/**
 * 公告详情：noticeId、noticeName、belongTo、isEnable 由 Notice 同名属性复制
 */
@Data
public class GetNoticeDetailResDTO {

    private String noticeId;
    private String noticeName;
    private String belongTo;
    private String isEnable;
    /**
     * Not among the copied properties, so startDate, endDate and url must be set on their own
     * after the copy.
     */
    private String startDate;
    private String endDate;
    private String url;
}
