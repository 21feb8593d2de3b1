/*
 * MyBatis mapper for notices. It returns a paged list by query object, and selects, inserts and
 * updates single rows by noticeId.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.Notice;
import com.eldatia.cloud.osys.entityExt.NoticeExt;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 公告表 notice
 */
public interface NoticeDao {

    /**
     * Returns a PageHelper Page, which also carries the total row count.
     */
    Page<NoticeExt> selectListByPage(@Param("query") NoticeExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    Notice selectByPrimaryKey(String noticeId);

    int insertSelective(Notice record);

    int updateByPrimaryKey(Notice record);
}
