/*
 * Saves a notice with the dates sent as strings; url, startDate and endDate have different names
 * from the Notice fields h5Url, actStartDate and actEndDate, so they need explicit mapping.
 */
package com.eldatia.cloud.osys.model.dto.request.notice;

import lombok.Data;

/**
 * noticeId 为空则新增，否则修改；时间格式 yyyy-MM-dd HH:mm:ss
 */
@Data
public class SaveOrUpdateNoticeReqDTO {

    private String noticeId;
    /** 公告标题 */
    private String noticeName;
    /** 适用于 */
    private String belongTo;
    /** 是否可用 */
    private String isEnable;
    /** 有效时间 */
    private String startDate;
    /** 失效时间 */
    private String endDate;
    /** H5 链接 */
    private String url;
}
