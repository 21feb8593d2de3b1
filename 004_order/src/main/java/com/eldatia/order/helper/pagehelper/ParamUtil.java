/*
 * Static helpers for the order service: converting PageHelper results to ListPage, running paged
 * queries, copying beans to maps or other beans, null defaults, parsing a bracketed photo-URL
 * list, time formatting in one fixed zone, and polling a supplier until its result is usable. The
 * only shared state is the logger, the zone and immutable formatters.
 */
package com.eldatia.order.helper.pagehelper;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.logger.Logger;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.BeanUtils;
import org.springframework.cglib.beans.BeanMap;

/**
 * 订单服务内的反射cglib转换bean涵数工具类
 *
 *
 */
public class ParamUtil {

    private static Logger logger = Logger.getLogger(ParamUtil.class, "mobile-order");

    public static <T> ListPage<T> pageToListPageFormat(Page<T> page) {
        // Rows and size are set before the page number because setPageNo clamps against the page
        // count they produce; the Page, being a list, serves as the data list.
        ListPage<T> listPage = new ListPageImpl<>();
        listPage.setRows(page.getTotal());
        listPage.setDataList(page);
        listPage.setPageSize(page.getPageSize());
        listPage.setPageNo(page.getPageNum());
        return listPage;
    }

    public static <T> Page<T> queryByPage(Map<String, Object> params, boolean searchAll,
            Function<Map<String, Object>, Page<T>> producer) {
        // startPage and pageSize fall back to 1 and 20 when absent or not numeric.
        int pageNo = MapUtils.getIntValue(params, "startPage", 1);
        int pageSize = MapUtils.getIntValue(params, "pageSize", 20);

        // PageHelper.startPage applies to the next query on this thread, so producer must run its
        // query straight away; with searchAll the count query is skipped.
        if (searchAll) {
            PageHelper.startPage(pageNo, pageSize, false);
        } else {
            PageHelper.startPage(pageNo, pageSize);
        }
        Page<T> records = producer.apply(params);
        if (searchAll) {
            // With no count run, a fixed total of 9999 is set in its place.
            records.setTotal(9999);
        }
        return records;
    }

    public static <T> Map<String, Object> beanToMap(T bean) {
        // Keys are property names as strings; a null bean yields an empty map.
        Map<String, Object> map = Maps.newHashMap();
        if (bean != null) {
            BeanMap beanMap = BeanMap.create(bean);
            for (Object key : beanMap.keySet()) {
                map.put(key + "", beanMap.get(key));
            }
        }
        return map;
    }

    public static BigDecimal nullToZero(BigDecimal amount) {
        return amount != null ? amount : BigDecimal.ZERO;
    }

    public static Integer nullToZero(Integer amount) {
        return amount != null ? amount : 0;
    }

    public static String strNullToEmpty(Object actual) {
        return actual == null ? "" : actual.toString();
    }

    @NotNull
    public static List<String> parsePhotourlToList(String photos) {
        if (photos == null) {
            return Collections.emptyList();
        }
        try {
            // Takes the text between the first '[' and first ']', splits on commas and keeps what
            // lies between each piece's first and last double quote, so ["a.jpg","b.jpg"] gives
            // a.jpg and b.jpg. No '[' gives an empty list.
            if (photos.indexOf('[') == -1) {
                return Collections.emptyList();
            }
            String[] picUrls = photos.substring(photos.indexOf('[') + 1, photos.indexOf(']')).split(",");
            return Arrays.stream(picUrls).map(url -> {
                // A piece without quotes becomes an empty string; a piece with one quote, or a
                // missing ']', makes substring throw, and the catch then returns an empty list for
                // the whole input.
                if (url.indexOf('"') == -1) {
                    return "";
                }
                return url.substring(url.indexOf('"') + 1, url.lastIndexOf('"'));
            }).collect(Collectors.toList());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            logger.info("转换失败,photoUrl={}", photos);
            return Collections.emptyList();
        }
    }

    /**
     * 将source参数转换到目标类型
     * 
     */
    public static <T, K> void copyPropertyToDtoField(K target, T source) {
        // Does nothing when either side is null; otherwise Spring copies matching properties from
        // source onto target.
        if (source == null || target == null) {
            return;
        }
        BeanUtils.copyProperties(source, target);
    }

    /**
     * DateTimeFormatter is immutable, so these shared instances can be used from any thread.
     */
    public static final DateTimeFormatter sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static final DateTimeFormatter sdf2 = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private static final DateTimeFormatter dtfMonth = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter dtfDay = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter dtfDayDot = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    /**
     * Resolved from the CTT entry of ZoneId.SHORT_IDS; every time conversion in this class uses
     * this zone.
     */
    private static ZoneId ctt = ZoneId.of(ZoneId.SHORT_IDS.get("CTT"));

    /**
     * Takes the current wall-clock time in ctt, adds the offset (negative moves back) and
     * returns epoch milliseconds.
     */
    public static long getOffsetTimeStamp(int hour) {
        return LocalDateTime.now(ctt).atZone(ctt).plusHours(hour).toInstant().toEpochMilli();
    }

    public static long getOffsetSecondsTimeStamp(long seconds) {
        // Same as getOffsetTimeStamp with a second offset: -60 yields epoch millis one minute
        // back.
        return LocalDateTime.now(ctt).atZone(ctt).plusSeconds(seconds).toInstant().toEpochMilli();
    }

    public static String getFormatTimeOfTimestamp(long timestamp) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ctt).format(sdf);
    }

    /**
     * 阻塞式查询,默认每次查询间隔为100ms
     *
     * @param service 调用的服务
     * @param sleepSec 阻塞的时间
     * @param errorHint 当返回值为空时提示的错误信息
     */
    public static <K> K blockedQuery(Supplier<K> service, int sleepSec, String errorHint) {
        // Polls every 100 ms, so sleepSec 3 allows 30 retries after the first call, about 3 s,
        // before throwing BusinessException with errorHint; with sleepSec 0 a null first result
        // throws at once.
        int maxTry = sleepSec * 10;
        K resultSet = service.get();
        int count = 0;

        while (resultSet == null) {
            if (count >= maxTry) {
                throw new BusinessException(errorHint);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                logger.error(e.getMessage(), e);
            }
            resultSet = service.get();
            count++;
        }
        return resultSet;
    }

    /**
     * 阻塞式查询,默认每次查询间隔为100ms
     *
     * @param service 调用的服务
     * @param condition 返回结果条件
     * @param sleepSec 检测停滞时间 秒
     * @return K 不符合条件时 返回null 否则返回K
     */
    @Nullable
    public static <K> K blockedQuery(Supplier<K> service, Predicate<K> condition, int sleepSec) {
        int maxTry = sleepSec * 10;
        K resultSet = service.get();
        int count = 0;

        // Loops while condition is true, so condition describes a result still worth waiting for
        // and may receive null; after sleepSec*10 retries it returns null instead of throwing.
        while (condition.test(resultSet)) {
            if (count >= maxTry) {
                return null;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                logger.error(e.getMessage(), e);
            }
            resultSet = service.get();
            count++;
        }
        return resultSet;
    }

    @NotNull
    public static String getFormatTime(Date createDate) {
        // A null date gives an empty string rather than an exception.
        if (createDate == null) {
            return "";
        }
        return LocalDateTime.ofInstant(createDate.toInstant(), ctt).format(sdf);
    }

    @NotNull
    public static String getFormatTime(Date createDate, DateTimeFormatter formatter) {
        if (createDate == null) {
            return "";
        }
        return LocalDateTime.ofInstant(createDate.toInstant(), ctt).format(formatter);
    }

    @NotNull
    public static String getDotFormatTime(Date createDate) {
        if (createDate == null) {
            return "";
        }
        return LocalDateTime.ofInstant(createDate.toInstant(), ctt).format(dtfDayDot);
    }

    @NotNull
    public static Integer getIntegerDay(Date date) {
        // Returns an eight-digit yyyyMMdd number in ctt; unlike getFormatTime, a null date is not
        // checked here.
        return Integer.parseInt(LocalDateTime.ofInstant(date.toInstant(), ctt).format(dtfDay));
    }

    @NotNull
    public static Integer getIntegerMonth(Date date) {
        // Returns a six-digit yyyyMM number; a null date is not checked.
        return Integer.parseInt(LocalDateTime.ofInstant(date.toInstant(), ctt).format(dtfMonth));
    }

    @NotNull
    public static Date getFormatDateFromStr(String strDate) {
        // Parses yyyy.MM.dd, the format getDotFormatTime writes, to midnight of that day in ctt;
        // other formats throw DateTimeParseException.
        return Date.from(LocalDate.parse(strDate, dtfDayDot).atStartOfDay().atZone(ctt).toInstant());
    }

}
