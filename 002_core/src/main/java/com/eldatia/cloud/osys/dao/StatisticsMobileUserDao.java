package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.StatisticsMobileUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 新增用户统计
 */
public interface StatisticsMobileUserDao {

    /** from/to 为月份 yyyyMM，含两端 */
    List<StatisticsMobileUser> getStatisticsInfo(@Param("from") String from, @Param("to") String to);

    /** 新增用户总数 */
    Integer selectCountInfo();
}
