package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.EmptyPhoneStatistics;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 空号检测日统计
 */
public interface EmptyPhoneStatisticsDao {

    /** now 之前 days 天内的统计, 按时间升序 */
    List<EmptyPhoneStatistics> selectBySum(@Param("days") int days, @Param("now") Date now);
}
