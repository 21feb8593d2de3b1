package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.PageNo;
import com.eldatia.cloud.osys.entity.StatisticsOrder;
import com.eldatia.cloud.osys.entityExt.StatisticsOrderTotal;

import java.math.BigDecimal;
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

    /** 订单总金额、总数 */
    StatisticsOrderTotal selectCountInfo();

    /** 当天（尚未计入日统计）的订单数 */
    Integer queryOrderNumberAll();

    /** time 为月份 yyyyMM，"all" 为全部 */
    List<StatisticsOrder> selectByTime(@Param("time") String time);

    /** 当天（yyyy-MM-dd）统计加一单 */
    void updateDayData(@Param("productNum") Integer productNum, @Param("orderAmount") BigDecimal orderAmount, @Param("day") String day);

    /** 当天该状态订单数加一 */
    Integer updateDayPageData(@Param("orderStatus") Integer orderStatus);

    /** 该状态（为空时为全部）的订单数 */
    Long queryOrderNumber(@Param("orderStatus") String orderStatus);

    /** 改订单状态 */
    Integer updateOrderStatus(@Param("orderId") Long orderId, @Param("orderStatus") Integer orderStatus);
}
