/*
 * MyBatis mapper for activity types: a paged search, lookup, selective insert and update, and
 * delete by id.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.ActivityType;
import com.eldatia.cloud.osys.entityExt.ActivityTypeExt;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 活动类型表 activity_type
 */
public interface ActivityTypeDao {

    Page<ActivityTypeExt> queryActivityTypesByPage(@Param("query") ActivityTypeExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    ActivityType selectByPrimaryKey(String typeId);

    int insertSelective(ActivityType record);

    int updateByPrimaryKeySelective(ActivityType record);

    /**
     * Returns the number of deleted rows, 0 when the id is absent.
     */
    int deleteByPrimaryKey(String typeId);
}
