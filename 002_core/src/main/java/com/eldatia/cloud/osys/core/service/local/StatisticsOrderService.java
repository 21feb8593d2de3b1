/*
 * Reads and updates order statistics through StatisticsOrderDao. The reads cover a trailing window
 * of monthly rows, an overall total, and a single summed record for a time key. The writes pass
 * today's date, a post-order status or an order id through to the DAO. Range queries use yyyyMM
 * month keys, while updateDayData keys the day as yyyy-MM-dd.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.dao.StatisticsOrderDao;
import com.eldatia.cloud.osys.entity.StatisticsOrder;
import com.eldatia.cloud.osys.entityExt.StatisticsOrderTotal;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class StatisticsOrderService {
    @Autowired
    private StatisticsOrderDao statisticsOrderDao;

    /**
     * Same range mapping as the mobile-user statistics: "1" gives three months, "2" gives six, and
     * anything else gives one year. A null range throws NullPointerException.
     */
    public List<StatisticsOrder> getStatisticsInfo(String range) {
        String currentDateString = DateKit.getCurrentDateString("yyyyMM");
        String fromDateString = "";
        switch (range) {
            case "1":
                // 近3个月
                fromDateString = DateKit.getDateString(DateKit.addDay(DateKit.now(), Calendar.MONTH, -3), "yyyyMM");
                break;
            case "2":
                // 近6个月
                fromDateString = DateKit.getDateString(DateKit.addDay(DateKit.now(), Calendar.MONTH, -6), "yyyyMM");
                break;
            default:
                // 近一年
                fromDateString = DateKit.getDateString(DateKit.addDay(DateKit.now(), Calendar.YEAR, -1), "yyyyMM");
                break;
        }
        List<StatisticsOrder> statisticsInfos = statisticsOrderDao.getStatisticsInfo(fromDateString, currentDateString);
        return statisticsInfos;
    }

    public StatisticsOrderTotal countInfo() {
        return statisticsOrderDao.selectCountInfo();
    }

    /**
     * Sums every row the DAO returns for the time key into one fresh StatisticsOrder. For "all",
     * statisticsTime stays unset and the order count is seeded from queryOrderNumberAll. For any
     * other key, the record is labelled with that key.
     */
    public StatisticsOrder selectByTime(String time) {
        StatisticsOrder statisticsOrder = new StatisticsOrder();
        if (!"all".equals(time)) {
            statisticsOrder.setStatisticsTime(time);
        } else {
            Integer orderNumber = statisticsOrderDao.queryOrderNumberAll();
            statisticsOrder.setOrderNum(orderNumber);
        }
        // The raw time string, including "all", is what selects the rows to sum.
        List<StatisticsOrder> list = statisticsOrderDao.selectByTime(time);
        if (!CollectionUtils.isEmpty(list)) {
            // Order and commodity counts, order amount, user and visitor counts are each added
            // onto the running totals. The amount is added with BigDecimal.add, so no rounding
            // occurs.
            list.forEach(o -> {
                statisticsOrder.setOrderNum(statisticsOrder.getOrderNum() + o.getOrderNum());
                statisticsOrder.setCommodityNum(statisticsOrder.getCommodityNum() + o.getCommodityNum());
                statisticsOrder.setOrderAmount(statisticsOrder.getOrderAmount().add(o.getOrderAmount()));
                statisticsOrder.setUserAccout(statisticsOrder.getUserAccout() + o.getUserAccout());
                statisticsOrder.setVistorAccout(statisticsOrder.getVistorAccout() + o.getVistorAccout());
            });
        }
        return statisticsOrder;
    }

    /**
     * Targets the row for today's date in yyyy-MM-dd form, applying the given product count and
     * order amount through the DAO.
     */
    public void updateDayData(Integer productNum, BigDecimal orderAmount) {
        String currentDateString = DateKit.getCurrentDateString("yyyy-MM-dd");
        statisticsOrderDao.updateDayData(productNum, orderAmount, currentDateString);
    }

    public Integer updateDayPageData(Integer postOrderStatus) {
        return statisticsOrderDao.updateDayPageData(postOrderStatus);
    }

    /**
     * Returns the DAO's Integer result unchanged.
     */
    public Integer updateOrderStatus(Long orderId, Integer orderStatus) {
        return statisticsOrderDao.updateOrderStatus(orderId, orderStatus);
    }
}
