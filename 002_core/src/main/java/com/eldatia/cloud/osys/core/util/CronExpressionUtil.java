/*
 * Builds Quartz-style cron strings, with seconds first and ? in the day-of-week field, from a
 * moment's time of day. One form repeats every few days; the other is pinned to that exact moment
 * and year. Every overload ends in one of two formatting methods, which read the fields through a
 * Calendar in the default locale and time zone.
 */
package com.eldatia.cloud.osys.core.util;

import com.eldatia.cloud.common.utils.time.DateKit;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CronExpressionUtil {
    /** 默认的循环周期（天） */
    public static final int DEFAULT_CYCLE = 1;

    @NotNull
    public String getCronExpression() {
        // Unlike the static overloads, this is an instance method; it uses the current time and a
        // one-day cycle.
        return getCronExpression(DateKit.now(), DEFAULT_CYCLE);
    }

    /**
     * 获取当前时间按天循环的cron表达式
     *
     * @param cycle 循环间隔天数
     *
     * @return
     */
    @NotNull
    public static String getCronExpression(Integer cycle) {
        return getCronExpression(DateKit.now(), cycle);
    }

    /**
     * 获取指定时间按天循环的cron表达式
     *
     * @param time 时间
     *
     * @return
     */
    @NotNull
    public static String getCronExpression(Date time) {
        return getCronExpression(time, DEFAULT_CYCLE);
    }

    /**
     * 获取指定时间按天循环的cron表达式
     *
     * @param time  时间
     * @param cycle 循环间隔天数
     *
     * @return
     */
    @NotNull
    public static String getCronExpression(Date time, Integer cycle) {
        String cronTemplate = "%d %d %d */%d * ?";
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(time);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        return String.format(cronTemplate, second, minute, hour, cycle);
    }

    /**
     * 获取带有开始和结束年份的cron表达式
     *
     * @param time 时间
     *
     * @return
     */
    @NotNull
    public static String getCronExpressionWithYear(Date time) {
        // The year range starts and ends at time's year, so it matches that one date and time.
        String cronTemplate = "%d %d %d %d %d ? %d-%d";
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(time);

        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that cron expects.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int year = calendar.get(Calendar.YEAR);

        return String.format(cronTemplate, second, minute, hour, day, month, year, year);
    }
}
