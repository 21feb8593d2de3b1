/*
 * Paging plus notice filters whose names match NoticeExt properties, which the property copy
 * relies on; page fields left out bind as 0.
 */
package com.eldatia.cloud.osys.model.dto.request.notice;

import lombok.Data;

/**
 * 分页搜索公告：条件按同名属性复制到 NoticeExt
 */
@Data
public class SearchNoticesReqDto {

    private int pageIndex;
    private int pageSize;
    /** 公告标题（模糊） */
    private String noticeName;
    /** 适用于 */
    private String belongTo;
    /** 是否可用 */
    private String isEnable;
}
