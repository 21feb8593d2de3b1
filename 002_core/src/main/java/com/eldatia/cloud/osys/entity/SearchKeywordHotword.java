/*
 * Maps one row of search_keyword_hotword: a promoted search keyword for one client type with an
 * integer enable flag, plus creation and revision audit fields.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

import java.util.Date;

/**
 * 热门关键词表 search_keyword_hotword
 */
@Data
public class SearchKeywordHotword {

    private String id;
    /** 热门关键词 */
    private String keyword;
    /** 客户端类型 */
    private Integer appType;
    /** 是否可用：0 启用，1 禁用 */
    private Integer isEnable;
    private String creator;
    private Date createDate;
    private String reviser;
    private Date reviseDate;
}
