package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.PageNo;
import com.eldatia.cloud.osys.entity.StatisticsOrder;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 订单统计
 */
public interface StatisticsOrderDao {

    /** from/to 为日期（yyyy-MM-dd[ HH:mm:ss]，按统计日）或月份（yyyyMM，按统计月），含两端 */
    List<StatisticsOrder> getStatisticsInfo(@Param("from") String from, @Param("to") String to);

    /** 当天各状态订单数 */
    List<PageNo> queryPageNumber();
}
