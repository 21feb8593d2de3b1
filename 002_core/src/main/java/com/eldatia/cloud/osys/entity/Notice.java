/*
 * Maps one row of the notice table: a titled announcement with its target platform, enable flag,
 * validity window, an H5 link, and fields recording who created and changed it and when.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

import java.util.Date;

/**
 * 公告表 notice
 */
@Data
public class Notice {

    private String noticeId;
    /** 公告标题 */
    private String noticeName;
    /** 适用于，见 NoticBelongToEnum */
    private String belongTo;
    /** 是否可用，见 NoticeIsEnableEnum */
    private String isEnable;
    /** 有效时间 */
    private Date actStartDate;
    /** 失效时间 */
    private Date actEndDate;
    private String h5Url;
    private Date createDate;
    private String creator;
    private String resiver;
    private Date resiverTime;
}
