/*
 * Paging and filter input for the hot keyword list.
 */
package com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword;

import lombok.Data;

/**
 * 分页查询热门关键词：keyword、appType 按同名属性复制到 SearchKeywordHotwordExt
 */
@Data
public class QuerySearchKeywordHotwordsReqDto {

    /**
     * Primitive ints, so an absent page index or size arrives as 0 rather than null.
     */
    private int pageIndex;
    private int pageSize;
    /** 热门关键词（模糊） */
    private String keyword;
    /** 客户端类型 */
    private Integer appType;
    /** 是否可用，空为不限 */
    private String isEnable;
}
