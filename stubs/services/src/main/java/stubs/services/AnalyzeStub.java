package stubs.services;

import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the analyze service (Feign name analyze-api): statistics computed from the records
 * "shopOrders" (orderId, userId, status pend|pay|deliver|finish|cancel|refund, amount, productCount,
 * payDate when paid, refundAmount), "mobileUsers", "shops" and "products" (createDate; products also
 * productId, productName) and "viewLogs" (productId, visitorId, viewTime: one product page view).
 * dateFrom/dateTo name days: the range runs from dateFrom through the whole day that starts on or
 * before dateTo, in steps of one day from dateFrom; daily rows are dated by the start of their step.
 */
@RestController
public class AnalyzeStub {

    private static final String[] STATUSES = {"pend", "pay", "deliver", "finish", "cancel", "refund"};

    private final Records records;

    public AnalyzeStub(Records records) {
        this.records = records;
    }

    @PostMapping("/analyze/statShopOrder/getStatShopOrderCount")
    public synchronized Map<String, Object> getStatShopOrderCount() {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String status : STATUSES) {
            counts.put(status + "Count", records.find("shopOrders", "status", status).size());
        }
        return Replies.reply("000", "成功", counts);
    }

    @PostMapping("/analyze/statShopOrder/getAggrPayOrderOverview")
    public synchronized Map<String, Object> getAggrPayOrderOverview(@RequestBody Map<String, Object> req) {
        List<Long> days = days(req);
        if (days == null) {
            return Replies.reply("-1", "日期不能为空，且开始日期不能晚于结束日期", null);
        }
        return Replies.reply("000", "成功", payOrders(paidOrders(days.get(0), days.get(days.size() - 1))));
    }

    @PostMapping("/analyze/statShopOrder/listAggrPayOrder2")
    public synchronized Map<String, Object> listAggrPayOrder2(@RequestBody Map<String, Object> req) {
        List<Long> days = days(req);
        if (days == null) {
            return Replies.reply("-1", "日期不能为空，且开始日期不能晚于结束日期", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < days.size() - 1; i++) {
            List<Map<String, Object>> orders = paidOrders(days.get(i), days.get(i + 1));
            int visits = views(days.get(i), days.get(i + 1)).size();
            if (!orders.isEmpty() || visits > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", days.get(i));
                row.putAll(payOrders(orders));
                row.put("visitCount", visits);
                rows.add(row);
            }
        }
        return Replies.reply("000", "成功", data(rows));
    }

    @PostMapping("/analyze/statMobileUser/countStatMobileUser")
    public synchronized Map<String, Object> countStatMobileUser(@RequestBody Map<String, Object> req) {
        return countCreated("mobileUsers", req);
    }

    @PostMapping("/analyze/statShop/countStatShop")
    public synchronized Map<String, Object> countStatShop(@RequestBody Map<String, Object> req) {
        return countCreated("shops", req);
    }

    @PostMapping("/analyze/statProduct/countStatProduct")
    public synchronized Map<String, Object> countStatProduct(@RequestBody Map<String, Object> req) {
        return countCreated("products", req);
    }

    /** One row a day with views or paid orders: pv, uv, paying users, orders, amount, payUserCount / uv. */
    @PostMapping("/analyze/eldatiaDealDataSummary/dealData")
    public synchronized Map<String, Object> dealData(@RequestBody Map<String, Object> req) {
        List<Long> days = days(req);
        if (days == null) {
            return Replies.reply("-1", "日期不能为空，且开始日期不能晚于结束日期", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < days.size() - 1; i++) {
            List<Map<String, Object>> views = views(days.get(i), days.get(i + 1));
            List<Map<String, Object>> orders = paidOrders(days.get(i), days.get(i + 1));
            if (views.isEmpty() && orders.isEmpty()) {
                continue;
            }
            int uv = distinct(views, "visitorId");
            int payUsers = distinct(orders, "userId");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", days.get(i));
            row.put("pv", views.size());
            row.put("uv", uv);
            row.put("payUserCount", payUsers);
            row.put("orderCount", orders.size());
            row.put("orderAmount", sum(orders, "amount"));
            row.put("conversionRate", ratio(payUsers, uv));
            rows.add(row);
        }
        String error = sort(rows, req.get("orderBy"));
        return error != null ? Replies.reply("-1", error, null) : Replies.reply("000", "成功", data(rows));
    }

    /**
     * Views per product whose name contains likeStr (default order pv desc), one page (startPage from 1)
     * when pageSize is given; the first row sums up all products found, total counts them.
     */
    @PostMapping("/analyze/eldatiaLogViewProductSummaryDetail/pvuvSummary")
    public synchronized Map<String, Object> pvuvSummary(@RequestBody Map<String, Object> req) {
        List<Long> days = days(req);
        if (days == null) {
            return Replies.reply("-1", "日期不能为空，且开始日期不能晚于结束日期", null);
        }
        String like = req.get("likeStr") == null ? "" : String.valueOf(req.get("likeStr"));
        Map<String, List<Map<String, Object>>> byProduct = views(days.get(0), days.get(days.size() - 1)).stream()
                .collect(Collectors.groupingBy(v -> String.valueOf(v.get("productId")), LinkedHashMap::new, Collectors.toList()));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> found = new ArrayList<>();
        byProduct.forEach((productId, views) -> {
            Map<String, Object> product = records.first("products", "productId", productId);
            String name = product == null ? null : (String) product.get("productName");
            if (like.isEmpty() || (name != null && name.contains(like))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("productId", productId);
                row.put("productName", name);
                row.put("pv", views.size());
                row.put("uv", distinct(views, "visitorId"));
                rows.add(row);
                found.addAll(views);
            }
        });
        String error = sort(rows, req.get("orderBy") == null ? "pv desc" : req.get("orderBy"));
        if (error != null) {
            return Replies.reply("-1", error, null);
        }
        int total = rows.size();
        List<Map<String, Object>> page = rows;
        if (req.get("pageSize") != null) {
            int size = Math.max(1, ((Number) req.get("pageSize")).intValue());
            int start = req.get("startPage") == null ? 1 : Math.max(1, ((Number) req.get("startPage")).intValue());
            page = rows.subList(Math.min(total, (start - 1) * size), Math.min(total, start * size));
        }
        Map<String, Object> sumRow = new LinkedHashMap<>();
        sumRow.put("productName", "合计");
        sumRow.put("pv", found.size());
        sumRow.put("uv", distinct(found, "visitorId"));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(sumRow);
        list.addAll(page);
        Map<String, Object> data = data(list);
        data.put("total", total);
        return Replies.reply("000", "成功", data);
    }

    private Map<String, Object> countCreated(String collection, Map<String, Object> req) {
        Long from = time(req.get("createDateFrom"));
        Long to = time(req.get("createDateTo"));
        long count = records.all(collection).stream().map(r -> time(r.get("createDate")))
                .filter(t -> t != null && (from == null || t >= from) && (to == null || t <= to)).count();
        Map<String, Object> data = new HashMap<>();
        data.put("total", count);
        return Replies.reply("000", "成功", data);
    }

    /** The day steps from dateFrom through dateTo plus the end of the last day; null when the range is wrong. */
    private static List<Long> days(Map<String, Object> req) {
        Long from = time(req.get("dateFrom"));
        Long to = time(req.get("dateTo"));
        if (from == null || to == null || from > to) {
            return null;
        }
        List<Long> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(from);
        while (calendar.getTimeInMillis() <= to) {
            days.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DATE, 1);
        }
        days.add(calendar.getTimeInMillis());
        return days;
    }

    private List<Map<String, Object>> paidOrders(long from, long to) {
        return between(records.all("shopOrders"), "payDate", from, to);
    }

    private List<Map<String, Object>> views(long from, long to) {
        return between(records.all("viewLogs"), "viewTime", from, to);
    }

    private static List<Map<String, Object>> between(List<Map<String, Object>> list, String field, long from, long to) {
        return list.stream().filter(r -> {
            Long t = time(r.get(field));
            return t != null && t >= from && t < to;
        }).collect(Collectors.toList());
    }

    private static Map<String, Object> payOrders(List<Map<String, Object>> orders) {
        List<Map<String, Object>> refunded = orders.stream().filter(o -> Replies.decimal(o.get("refundAmount")).signum() > 0)
                .collect(Collectors.toList());
        Map<String, Object> aggr = new LinkedHashMap<>();
        aggr.put("orderAmount", sum(orders, "amount"));
        aggr.put("orderCount", orders.size());
        aggr.put("productCount", sum(orders, "productCount").intValue());
        aggr.put("userCount", distinct(orders, "userId"));
        aggr.put("refundAmount", sum(orders, "refundAmount"));
        aggr.put("refundOrderCount", refunded.size());
        aggr.put("refundOrderCountRatio", ratio(refunded.size(), orders.size()));
        return aggr;
    }

    /** Sorts by "field [asc|desc]"; answers an error text for a field the rows do not have. */
    private static String sort(List<Map<String, Object>> rows, Object orderBy) {
        if (orderBy == null || String.valueOf(orderBy).trim().isEmpty()) {
            return null;
        }
        String[] parts = String.valueOf(orderBy).trim().split("\\s+");
        if (!rows.isEmpty() && !rows.get(0).containsKey(parts[0])) {
            return "不支持的排序字段: " + parts[0];
        }
        Function<Map<String, Object>, String> text = r -> r.get(parts[0]) == null ? "" : String.valueOf(r.get(parts[0]));
        Function<Map<String, Object>, BigDecimal> number = r -> Replies.decimal(r.get(parts[0]));
        Comparator<Map<String, Object>> order = rows.stream().allMatch(r -> r.get(parts[0]) instanceof Number)
                ? Comparator.comparing(number) : Comparator.comparing(text);
        rows.sort(parts.length > 1 && "desc".equalsIgnoreCase(parts[1]) ? order.reversed() : order);
        return null;
    }

    private static int distinct(List<Map<String, Object>> list, String field) {
        Set<String> values = new HashSet<>();
        list.forEach(r -> values.add(String.valueOf(r.get(field))));
        return values.size();
    }

    private static BigDecimal sum(List<Map<String, Object>> list, String field) {
        return list.stream().map(r -> Replies.decimal(r.get(field))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal ratio(int part, int whole) {
        return whole == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(part).divide(BigDecimal.valueOf(whole), 4, RoundingMode.HALF_UP);
    }

    /** Epoch millis of a date given as millis, "yyyy-MM-dd[ HH:mm:ss]" (local time) or ISO-8601. */
    private static Long time(Object value) {
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String text = String.valueOf(value).trim();
        try {
            if (text.matches("-?\\d+")) {
                return Long.parseLong(text);
            }
            if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
            }
            if (text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
            }
            return new StdDateFormat().parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式不对: " + text, e);
        }
    }

    private static Map<String, Object> data(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return data;
    }
}
