/*
 * Maps one row of page_view_data: a configured page with its name, optional province, file suffix
 * and JSON file location, plus the platforms and owners it applies to and an enable flag; platform
 * and belongTo are comma-separated, so matching one value needs a split or contains check.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 页面配置数据表 page_view_data
 */
@Data
public class PageViewData {
    private String id;
    /** 页面名称 */
    private String pageName;
    /** 省编码（商超页面） */
    private String provinceCode;
    /** 文件后缀 */
    private String postfix;
    /** 页面 JSON 文件地址 */
    private String jsonUrl;
    /** 平台，逗号分隔（ClientTypeEnum） */
    private String platform;
    /** 所属，逗号分隔（BelongToEnum） */
    private String belongTo;
    /** 是否启用（IsEnableEnum） */
    private String isEnable;
    private String reviser;
    private Date createdTime;
}
