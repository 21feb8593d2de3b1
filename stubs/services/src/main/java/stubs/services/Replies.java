package stubs.services;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the stand-ins: the JSON reply {result, desc, data}, a record cut to some fields, a page of
 * records shaped as pagehelper's PageInfo, and filters on record fields.
 */
final class Replies {

    private Replies() {
    }

    static Map<String, Object> reply(String result, String desc, Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("result", result);
        reply.put("desc", desc);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> ok(Object data) {
        return reply("000", "成功", data);
    }

    /** The record with just those fields. */
    static Map<String, Object> pick(Map<String, Object> r, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) {
            m.put(f, r.get(f));
        }
        return m;
    }

    /** The value when it is a list, else an empty one. */
    static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : new ArrayList<>();
    }

    static boolean blank(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }

    /** A blank wanted value matches every record; otherwise the field must equal it (as text). */
    static boolean matches(Map<String, Object> record, String field, Object wanted) {
        return blank(wanted) || String.valueOf(wanted).equals(String.valueOf(record.get(field)));
    }

    /** The value as a number; null counts as zero. */
    static BigDecimal decimal(Object value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    static int number(Object value, int otherwise) {
        return blank(value) ? otherwise : Integer.parseInt(String.valueOf(value));
    }

    /** Page pageNum (from 1, default 1) of pageSize (default 10) records, with total and pages. */
    static Map<String, Object> page(List<Map<String, Object>> all, Object pageNum, Object pageSize) {
        int num = Math.max(1, number(pageNum, 1));
        int size = Math.max(1, number(pageSize, 10));
        int from = (int) Math.min((long) (num - 1) * size, all.size());
        List<Map<String, Object>> list = new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + size)));
        // The page map has only pageNum, pageSize, size, total, pages and list, unlike
        // pagehelper's PageInfo, which also carries fields such as startRow, endRow, prePage,
        // nextPage, isFirstPage, isLastPage, hasNextPage and navigatepageNums.
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("size", list.size());
        page.put("total", all.size());
        page.put("pages", (all.size() + size - 1) / size);
        page.put("list", list);
        return page;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
