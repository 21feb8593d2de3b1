/*
 * Holds a rule that picks which configured page shows as the home page for one environment;
 * because platform is a comma-separated list, one rule can cover several client types.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 首页显示规则表 page_index_regular
 */
@Data
public class PageIndexRegular {
    private String id;
    /** 显示的页面（page_view_data.id） */
    private String pageId;
    /** 环境（EnvironmentEnum） */
    private String evn;
    /** 平台，逗号分隔的客户端类型（ClientTypeEnum） */
    private String platform;
    private String creator;
    private String reviser;
    private Date createdTime;
}
