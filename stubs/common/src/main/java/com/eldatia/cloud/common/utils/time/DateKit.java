package com.eldatia.cloud.common.utils.time;

import com.eldatia.cloud.common.exception.BusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): date formatting and arithmetic.
 */
public final class DateKit {

    private DateKit() {
    }

    public static Date now() {
        return new Date();
    }

    public static String getDateString(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static String getCurrentDateString(String pattern) {
        return getDateString(now(), pattern);
    }

    /** Parses the text; text that does not match the pattern is a BusinessException. */
    public static Date getDateByString(String text, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw new BusinessException("日期格式错误: " + text);
        }
    }

    /** Adds amount of the Calendar field (Calendar.DATE, MONTH, YEAR ...). */
    public static Date addDay(Date date, int calendarField, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(calendarField, amount);
        return c.getTime();
    }
}
