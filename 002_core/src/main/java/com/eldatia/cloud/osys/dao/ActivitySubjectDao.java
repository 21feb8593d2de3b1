/*
 * MyBatis mapper for activity subjects: a paged search, lookup by id or by subject number,
 * selective insert and update, and delete by id.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.ActivitySubject;
import com.eldatia.cloud.osys.entityExt.ActivitySubjectExt;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 活动专题表 activity_subject
 */
public interface ActivitySubjectDao {

    /**
     * The arguments reach the mapper statement as query, pageNum and pageSize.
     */
    Page<ActivitySubjectExt> queryActivitySubjectsByPage(@Param("query") ActivitySubjectExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    ActivitySubject selectByPrimaryKey(String subjectId);

    List<ActivitySubjectExt> queryActivitySubBySubNo(Integer subjectNo);

    int insertSelective(ActivitySubject record);

    /**
     * Returns the affected row count, so 0 means no row has that id.
     */
    int updateByPrimaryKeySelective(ActivitySubject record);

    int deleteByPrimaryKey(String subjectId);
}
