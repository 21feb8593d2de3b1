/*
 * Tests the conversion summary and per-product view endpoints of the log-analysis API, plus their
 * Excel exports. Every call posts JSON with the session header through call, using a date range
 * built from epoch milliseconds. Responses are checked on data.data, and exported workbooks are
 * read back as a POI Sheet through the inherited download helper.
 */
package com.eldatia.cloud.osys.api.log;

import com.eldatia.cloud.osys.OsysTestBase;

import java.time.LocalDate;
import java.time.ZoneId;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Conversion report and product views from the analyze-api stand-in (its view log and orders of June 2020 in
 * stubs/services/data.json), with their Excel exports.
 */
public class LogAnalyzeTest extends OsysTestBase {

    /**
     * A JSON fragment holding dateFrom and dateTo as epoch milliseconds, covering three
     * consecutive days.
     */
    private static final String JUNE_1_TO_3 = "\"dateFrom\":" + june(1) + ",\"dateTo\":" + june(3);

    /**
     * Takes midnight of the given day in the JVM's default zone, so the millisecond value changes
     * with that zone.
     */
    private static long june(int day) {
        return LocalDate.of(2020, 6, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Posts body as JSON to the named logAnalyze path with the session header, and returns the
     * result for further assertions.
     */
    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/logAnalyze/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    public void dealDataSummary() throws Exception {
        // One row per day gives three rows. Ordering by "pv desc" puts the busiest day first: pv
        // 3, uv 2, two paying users and an order amount of 150.0. The second row has a conversion
        // rate of 0.0.
        call("dealDataSummary", "{" + JUNE_1_TO_3 + ",\"orderBy\":\"pv desc\"}").andExpect(jsonPath("$.data.data.length()").value(3))
                .andExpect(jsonPath("$.data.data[0].pv").value(3)).andExpect(jsonPath("$.data.data[0].uv").value(2))
                .andExpect(jsonPath("$.data.data[0].payUserCount").value(2)).andExpect(jsonPath("$.data.data[0].orderAmount").value(150.0))
                .andExpect(jsonPath("$.data.data[1].conversionRate").value(0.0));
        // Without dateFrom the call fails with "-1", and the message contains text meaning the
        // start date must not be empty.
        call("dealDataSummary", "{\"dateTo\":" + june(3) + "}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("开始日期不能为空")));
        // orderBy takes only certain values; "nothing" is refused with text meaning the sort field
        // is unsupported.
        call("dealDataSummary", "{" + JUNE_1_TO_3 + ",\"orderBy\":\"nothing\"}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("不支持的排序字段")));

        // Four physical rows are a header plus one row per day. Row 3 is the last day, and column
        // 6 holds the conversion rate as text with two decimals and a percent sign.
        Sheet sheet = download(call("exportDealData", "{" + JUNE_1_TO_3 + "}"));
        assertEquals(4, sheet.getPhysicalNumberOfRows());
        assertEquals("2020-06-03", sheet.getRow(3).getCell(0).getStringCellValue());
        assertEquals("100.00%", sheet.getRow(3).getCell(6).getStringCellValue());
    }

    /**
     * With pageSize 1 and startPage 2, total is 2 products matching "有机". data holds the "合计" sum
     * row plus the single product on page two, P2.
     */
    @Test
    public void viewProductPvUv() throws Exception {
        // the first row sums up the products found; total counts them
        call("viewProductPVUV", "{" + JUNE_1_TO_3 + ",\"likeStr\":\"有机\",\"pageSize\":1,\"startPage\":2}")
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.data.length()").value(2))
                .andExpect(jsonPath("$.data.data[0].productName").value("合计")).andExpect(jsonPath("$.data.data[0].pv").value(4))
                .andExpect(jsonPath("$.data.data[1].productId").value("P2"));
        // Without dateTo the call fails, and the message contains text meaning the end date must
        // not be empty.
        call("viewProductPVUV", "{\"dateFrom\":" + june(1) + "}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("结束日期不能为空")));

        // the export leaves the sum row out and is not paged
        Sheet sheet = download(call("exportViewData", "{" + JUNE_1_TO_3 + ",\"pageSize\":1,\"startPage\":1}"));
        // Four rows are a header plus three products, even though pageSize is 1. Row 1 is P1, with
        // a numeric cell in column 2 rather than text.
        assertEquals(4, sheet.getPhysicalNumberOfRows());
        assertEquals("P1", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals(3, (int) sheet.getRow(1).getCell(2).getNumericCellValue());
    }
}
