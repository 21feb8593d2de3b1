/*
 * MyBatis mapper for mobile activities. It runs a paged search with an extended query object, and
 * inserts, selects, updates and deletes single rows keyed by activityId.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MobileActivityInfo;
import com.eldatia.cloud.osys.entityExt.MobileActivityInfoExt;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Param;

/**
 * 移动活动表 mobile_activity_info
 */
public interface MobileActivityInfoDao {

    Page<MobileActivityInfoExt> queryMobileActivityInfosByPage(@Param("query") MobileActivityInfoExt query, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    MobileActivityInfo selectByPrimaryKey(String activityId);

    int insertSelective(MobileActivityInfo record);

    int updateByPrimaryKeySelective(MobileActivityInfo record);

    /**
     * Returns the number of rows deleted, which is zero for an unknown id.
     */
    int deleteByPrimaryKey(String activityId);
}
