/*
 * Reads mobile-user statistics rows for a trailing window of months, and a single overall count,
 * from StatisticsMobileUserDao. The window is derived from a range code, and both bounds are
 * formatted as yyyyMM month keys.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.dao.StatisticsMobileUserDao;
import com.eldatia.cloud.osys.entity.StatisticsMobileUser;

import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsMobileUserService {
    @Autowired
    private StatisticsMobileUserDao statisticsMobileUserDao;

    /**
     * Range "1" gives three months back, "2" gives six months, and any other value gives one year.
     * A null range throws NullPointerException, because a switch on String dereferences it.
     */
    public List<StatisticsMobileUser> getStatisticsInfo(String range) {
        // The upper bound is the current month, so the current partial month is included in the
        // query.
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
        List<StatisticsMobileUser> statisticsInfos = statisticsMobileUserDao.getStatisticsInfo(fromDateString, currentDateString);
        return statisticsInfos;
    }

    /**
     * Returns the DAO's Integer result as is; no default is supplied.
     */
    public Integer countInfo() {
        return statisticsMobileUserDao.selectCountInfo();
    }
}
