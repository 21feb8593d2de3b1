/*
 * MyBatis mapper for hot search keywords. It runs a paged search by an extended query object, and
 * selects, inserts, updates and deletes single rows by id.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.SearchKeywordHotword;
import com.eldatia.cloud.osys.entityExt.SearchKeywordHotwordExt;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 热门关键词表 search_keyword_hotword
 */
public interface SearchKeywordHotwordDao {

    /**
     * Takes pageNum before pageSize.
     */
    Page<SearchKeywordHotwordExt> selectByCondition(@Param("query") SearchKeywordHotwordExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    SearchKeywordHotword selectByPrimaryKey(String id);

    int insertSelective(SearchKeywordHotword record);

    int updateByPrimaryKeySelective(SearchKeywordHotword record);

    int deleteByPrimaryKey(String id);
}
