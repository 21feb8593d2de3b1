/*
 * Checks two groups of statistics. mobileUserAndOrderStatistics seeds the admin tables, then
 * checks range filters, a month's sums and all-time totals that are recomputed with SQL against
 * the same tables. overallStatistics checks the overall endpoints against fixed day records, the
 * date-validation messages, and the xlsx export. june builds the epoch-millis dates for request
 * bodies, overall posts to the overall endpoints, and download reads an export from the report
 * folder and deletes it.
 */
package com.eldatia.cloud.osys.api.statistics;

import com.eldatia.cloud.osys.OsysTestBase;
import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Statistics of the admin database (statistics_mobile_user, statistics_order) and the overall statistics from
 * the analyze-api stand-in (its records of 2020-06-01 to 2020-06-05 in stubs/services/data.json).
 */
public class StatisticsTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /** A day of June 2020 as epoch millis (local midnight). */
    static long june(int day) {
        // Uses the JVM default zone, so the millis are local midnight of that day.
        return LocalDate.of(2020, 6, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private ResultActions overall(String path, String body) throws Exception {
        // All overall endpoints are posts with a JSON body, which may be empty.
        return mvc.perform(post("/apis/statisticsOverall/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    public void mobileUserAndOrderStatistics() throws Exception {
        DateTimeFormatter month = DateTimeFormatter.ofPattern("yyyyMM");
        // Starting from the first of the month keeps every minusMonths result on the first of a
        // month.
        LocalDate now = LocalDate.now().withDayOfMonth(1);
        String insertUser = "INSERT INTO statistics_mobile_user (statistics_time, day_time, user_num) VALUES (?, ?, ?)";
        String insertOrder = "INSERT INTO statistics_order (statistics_time, day_time, order_num, order_amount, commodity_num, user_accout, vistor_accout) VALUES (?, ?, ?, ?, ?, ?, ?)";
        try {
            // user_num is 90000 plus the months back, so each value shows its age: range 1
            // includes 90000 but not 90005, the default includes 90005 but not 90011, and range 3
            // includes 90011.
            for (int back : new int[]{0, 5, 11}) {
                jdbc.update(insertUser, now.minusMonths(back).format(month), now.minusMonths(back).toString(), 90000 + back);
            }
            // Rows in a month far outside one year: range 3 must omit them, while selectByTime for
            // that month sums them to 7 orders, 30.75, 11 commodities, 2+3 = 5 users and 9+8 = 17
            // visitors.
            jdbc.update(insertOrder, "200104", "2001-04-01", 3, "10.50", 5, 2, 9);
            jdbc.update(insertOrder, "200104", "2001-04-02", 4, "20.25", 6, 3, 8);
            // 1: three months, 2: half a year, other: one year (yyyyMM, both ends)
            mvc.perform(get("/apis/statisticsMobileUser?range=1").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.result[*].userNum", hasItem(90000))).andExpect(jsonPath("$.result[*].userNum", not(hasItem(90005))));
            mvc.perform(get("/apis/statisticsMobileUser").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.result[*].userNum", hasItem(90005))).andExpect(jsonPath("$.result[*].userNum", not(hasItem(90011))));
            mvc.perform(get("/apis/statisticsMobileUser?range=3").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.result[*].userNum", hasItem(90011)));
            mvc.perform(get("/apis/statisticsOrder?range=3").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.result[*].statisticsTime", not(hasItem("200104"))));
            // a month sums its days
            mvc.perform(get("/apis/statisticsOrder/selectByTime?time=200104").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.result.statisticsTime").value("200104")).andExpect(jsonPath("$.result.orderNum").value(7))
                    .andExpect(jsonPath("$.result.orderAmount").value(30.75)).andExpect(jsonPath("$.result.commodityNum").value(11))
                    .andExpect(jsonPath("$.result.userAccout").value(5)).andExpect(jsonPath("$.result.vistorAccout").value(17));
            // "all": every day plus today's orders (page_no)
            int all = jdbc.queryForObject("SELECT (SELECT IFNULL(SUM(order_num), 0) FROM statistics_order) + (SELECT IFNULL(SUM(total_num), 0) FROM page_no)", Integer.class);
            // The expected "all" figure is recomputed from the tables at run time, with IFNULL
            // giving 0 for an empty table, so rows already in the database do not break the check.
            mvc.perform(get("/apis/statisticsOrder/selectByTime?time=all").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.result.statisticsTime").doesNotExist()).andExpect(jsonPath("$.result.orderNum").value(all));
            // The sums cover the whole tables, and the rows seeded above keep them from being null
            // when unboxed; the amount is compared as a double.
            BigDecimal amount = jdbc.queryForObject("SELECT SUM(order_amount) FROM statistics_order", BigDecimal.class);
            int orders = jdbc.queryForObject("SELECT SUM(order_num) FROM statistics_order", Integer.class);
            int users = jdbc.queryForObject("SELECT SUM(user_num) FROM statistics_mobile_user", Integer.class);
            mvc.perform(get("/apis/statisticsOrder/countInfo").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.result.totalOrderAmount").value(amount.doubleValue()))
                    .andExpect(jsonPath("$.result.totalOrderNum").value(orders)).andExpect(jsonPath("$.result.totalUserNum").value(users))
                    .andExpect(jsonPath("$.result.users[*].userNum", hasItem(90005))).andExpect(jsonPath("$.result.orders").isArray());
        } finally {
            // Removes the seeded rows by their marker user counts and their month.
            jdbc.update("DELETE FROM statistics_mobile_user WHERE user_num IN (90000, 90005, 90011)");
            jdbc.update("DELETE FROM statistics_order WHERE statistics_time = '200104'");
        }
    }

    @Test
    public void overallStatistics() throws Exception {
        // orderCount needs no dates; each count matches one fixed record.
        overall("orderCount", "").andExpect(jsonPath("$.data.pendCount").value(1)).andExpect(jsonPath("$.data.payCount").value(1))
                .andExpect(jsonPath("$.data.refundCount").value(1)).andExpect(jsonPath("$.data.cancelCount").value(1));
        overall("weekAdded", "").andExpect(jsonPath("$.result").value("000")).andExpect(jsonPath("$.data.userCount").isNumber())
                .andExpect(jsonPath("$.data.shopCount").isNumber()).andExpect(jsonPath("$.data.productCount").isNumber());
        String june1to3 = "{\"dateFrom\":" + june(1) + ",\"dateTo\":" + june(3) + "}";
        // refundOrderCountRatio is refunds over orders rounded to four places: 1/3 gives 0.3333.
        overall("payOrderOverview", june1to3).andExpect(jsonPath("$.data.orderAmount").value(180.5))
                .andExpect(jsonPath("$.data.orderCount").value(3)).andExpect(jsonPath("$.data.productCount").value(6))
                .andExpect(jsonPath("$.data.userCount").value(2)).andExpect(jsonPath("$.data.refundOrderCount").value(1))
                .andExpect(jsonPath("$.data.refundOrderCountRatio").value(0.3333));
        overall("payOrderOverview", "{\"dateFrom\":" + june(1) + "}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("结束日期不能为空")));
        overall("payOrder", "{\"dateFrom\":" + june(3) + ",\"dateTo\":" + june(1) + "}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("开始日期不能晚于结束日期")));
        String june1to4 = "{\"dateFrom\":" + june(1) + ",\"dateTo\":" + june(4) + "}";
        // payOrder lists only three of the four days in range.
        overall("payOrder", june1to4).andExpect(jsonPath("$.data.data.length()").value(3))
                .andExpect(jsonPath("$.data.data[0].orderCount").value(2)).andExpect(jsonPath("$.data.data[1].visitCount").value(1));
        // payOrder2 adds the 4th (no orders, no visits)
        overall("payOrder2", june1to4).andExpect(jsonPath("$.data.data.length()").value(4))
                .andExpect(jsonPath("$.data.data[2].orderAmount").value(30.5)).andExpect(jsonPath("$.data.data[3].orderCount").value(0));

        // The export answers a URL string in $.data, and JsonPath.read extracts it.
        String url = JsonPath.read(overall("exportPayOrder", june1to4).andExpect(jsonPath("$.result").value("000"))
                .andReturn().getResponse().getContentAsString(), "$.data");
        Sheet sheet = download(url);
        // One header row plus three day rows, so row 1 is the first day and column 7 holds a ratio
        // formatted as a two-decimal percentage.
        assertEquals(4, sheet.getPhysicalNumberOfRows());
        assertEquals("2020-06-01", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("50.00%", sheet.getRow(1).getCell(7).getStringCellValue());
    }

    /** The first sheet of the export behind the URL that JxlsUtil.getReport answers. */
    Sheet download(String url) throws Exception {
        // served at /static/<file> from the report folder (MockMvc cannot fetch it: its servlet context needs JAF)
        File file = new File(JxlsUtil.getFilePath(), url.substring(url.indexOf("/static/") + "/static/".length()));
        // The path is the part after the first "/static/", relative to JxlsUtil.getFilePath(); the
        // bytes are read before the file is deleted so that exports do not pile up in the folder.
        byte[] xlsx = Files.readAllBytes(file.toPath());
        Files.delete(file.toPath());
        // The workbook is built from memory, after its file is already gone.
        return new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0);
    }
}
