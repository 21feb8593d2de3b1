package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.SearchKeywordHotword;

/**
 * 热门关键词查询条件与列表行
 */
public class SearchKeywordHotwordExt extends SearchKeywordHotword {
}
