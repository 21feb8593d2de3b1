package com.eldatia.cloud.common.utils.time;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the current time as text.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String getSimpleDateTime() {
        return DateKit.getCurrentDateString("yyyy-MM-dd HH:mm:ss");
    }
}
