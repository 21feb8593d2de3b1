package com.eldatia.cloud.common.utils.time;

import java.util.Date;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): time comparisons and text.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** True while now is before the end time. */
    public static boolean before(Date endTime) {
        return endTime != null && new Date().before(endTime);
    }

    public static String convertToStr(Date date) {
        return date == null ? "" : DateKit.getDateString(date, "yyyy-MM-dd HH:mm:ss");
    }
}
