/*
 * Seeds statistics_order and page_no directly through JdbcTemplate, then checks the dashboard
 * endpoints /apis/user/day and /apis/user/index against sums of the seeded rows. Each test deletes
 * the rows it inserted, and indexOverview does so in a finally block so that a failing assertion
 * still cleans up.
 */
package com.eldatia.cloud.osys.api.simulate;

import com.eldatia.cloud.osys.OsysTestBase;

import java.time.LocalDate;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class SimulatePageIndexTest extends OsysTestBase {

    /**
     * Column order: yyyyMM month, day, order count, amount (passed as a string to keep the exact
     * decimal), commodity count, user count, visitor count.
     */
    private static final String INSERT = "INSERT INTO statistics_order (statistics_time, day_time, order_num, order_amount, commodity_num, user_accout, vistor_accout) VALUES (?, ?, ?, ?, ?, ?, ?)";

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    public void saleDataOfDays() throws Exception {
        // The whole month is cleared first so that leftover rows cannot change the sums.
        jdbc.update("DELETE FROM statistics_order WHERE day_time BETWEEN '2001-03-01' AND '2001-03-31'");
        jdbc.update(INSERT, "200103", "2001-03-01", 3, "10.50", 5, 2, 9);
        jdbc.update(INSERT, "200103", "2001-03-02", 4, "20.25", 6, 3, 8);
        // The third day falls outside the requested range, so the totals cover only the first two
        // days: 3+4 = 7 orders, 10.50+20.25 = 30.75, 5+6 = 11 units, and two list entries.
        jdbc.update(INSERT, "200103", "2001-03-20", 9, "99.00", 9, 9, 9);
        // Totals come back as strings, and a day's visitorNum is its vistor_accout value.
        mvc.perform(post("/apis/user/day").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"startDate\":\"2001-03-01\",\"endDate\":\"2001-03-02\"}"))
                .andExpect(jsonPath("$.result").value("000"))
                .andExpect(jsonPath("$.data.totalOrderNum").value("7"))
                .andExpect(jsonPath("$.data.totalAmount").value("30.75"))
                .andExpect(jsonPath("$.data.totalUnits").value("11"))
                .andExpect(jsonPath("$.data.daySaleDataList[?(@.day=='2001-03-01')].visitorNum").value("9"))
                .andExpect(jsonPath("$.data.daySaleDataList.length()").value(2));
        // An empty startDate answers result "-1" with the start-date message.
        mvc.perform(post("/apis/user/day").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"startDate\":\"\",\"endDate\":\"2001-03-02\"}"))
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("开始日期不能为空")));
        // Removes the seeded month again.
        jdbc.update("DELETE FROM statistics_order WHERE day_time BETWEEN '2001-03-01' AND '2001-03-31'");
    }

    @Test
    public void indexOverview() throws Exception {
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Removing the hyphens from the yyyy-MM-dd day and keeping six characters gives its yyyyMM
        // month.
        jdbc.update(INSERT, yesterday.replace("-", "").substring(0, 6), yesterday, 3, "12.30", 4, 2, 7);
        // REPLACE overwrites any existing rows for these two statuses; status 50 feeds waitDeliver
        // (7) and status 200 feeds closeOrder (2).
        jdbc.update("REPLACE INTO page_no (order_status, total_num) VALUES (50, 7), (200, 2)");
        try {
            // The index overview's day list must include yesterday, which the row seeded above
            // makes sure of.
            mvc.perform(post("/apis/user/index").header("jsessionid", SESSION))
                    .andExpect(jsonPath("$.result").value("000"))
                    .andExpect(jsonPath("$.data.currDayOrder.waitDeliver").value("7"))
                    .andExpect(jsonPath("$.data.currDayOrder.closeOrder").value("2"))
                    .andExpect(jsonPath("$.data.simulateSaleDataRes.daySaleDataList[*].day", hasItem(yesterday)));
        } finally {
            // The delete also matches the seeded amount and visitor count, so other rows for
            // yesterday survive.
            jdbc.update("DELETE FROM statistics_order WHERE day_time = ? AND order_amount = 12.30 AND vistor_accout = 7", yesterday);
            jdbc.update("DELETE FROM page_no WHERE order_status IN (50, 200)");
        }
    }
}
