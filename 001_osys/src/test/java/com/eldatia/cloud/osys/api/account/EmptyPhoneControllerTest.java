/*
 * Checks the empty-phone endpoints. Each instance seeds two child shops of ES8001 under a nanoTime
 * key, only the first with a mobile user. It then checks the shop search, a shop's paged orders
 * and child warehouses, the unpaged Excel export of a child shop's orders, and the seven-day
 * statistic sum. @Before runs cleanUp first so rows left by an aborted run are gone, and @After
 * removes them again.
 */
package com.eldatia.cloud.osys.api.account;

import com.eldatia.cloud.osys.OsysTestBase;
import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.jayway.jsonpath.JsonPath;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Empty-phone shops and their orders from the mobile-account and mall-h2h-order stand-ins (shop ES8001 of
 * stubs/services/data.json has the orders OD6001..OD6003), the child warehouses and users from MariaDB.
 */
public class EmptyPhoneControllerTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Makes the shop ids, phones and user id unique to this instance.
     */
    private final String key = "T" + System.nanoTime();
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void rows() {
        cleanUp();
        // Shops keya and keyb, with phones key-1 and key-2, both children of ES8001.
        jdbc.update("INSERT INTO mall_shop_information (shop_id, parent_id, phone) VALUES (?, 'ES8001', ?), (?, 'ES8001', ?)",
                key + "a", key + "-1", key + "b", key + "-2");
        // Only key-1 gets a user, so the first child warehouse has a userId and the second has
        // none.
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone) VALUES (?, ?)", key, key + "-1");
    }

    @After
    public void cleanUp() {
        // Removes every child of ES8001, not only the ones this run inserted.
        jdbc.update("DELETE FROM mall_shop_information WHERE parent_id = 'ES8001'");
        jdbc.update("DELETE FROM mobile_user_info WHERE user_id = ?", key);
        // Removes all statistic rows from the last 30 days, which covers the rows sevenDaySum
        // inserts.
        jdbc.update("DELETE FROM empty_phone_statistics WHERE create_time > NOW() - INTERVAL 30 DAY");
    }

    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/account/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    public void shopsAndTheirOrders() throws Exception {
        // shopName 城 matches two shops; a page size of 1 returns one of them, with ES8001 first.
        call("searchEmptyList", "{\"shopName\":\"城\",\"pageNum\":1,\"pageSize\":1}").andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list.length()").value(1)).andExpect(jsonPath("$.data.list[0].shopId").value("ES8001"));
        // Page 1 of size 2 holds OD6001 and OD6002.
        call("searchShopOrderInfoList", "{\"shopId\":\"ES8001\",\"startPage\":1,\"pageSize\":2}")
                .andExpect(jsonPath("$.data.childWarehouseList.length()").value(2))
                .andExpect(jsonPath("$.data.childWarehouseList[0].userId").value(key))
                .andExpect(jsonPath("$.data.childWarehouseList[1].userId").doesNotExist())
                .andExpect(jsonPath("$.data.orderInfo.length()").value(2)).andExpect(jsonPath("$.data.orderInfo[1].orderId").value("OD6002"));

        // startPage 3 and pageSize 1 are sent, yet all three orders are exported.
        String url = JsonPath.read(call("exportOrder", "{\"shopId\":\"ES8001\",\"userId\":\"" + key + "\",\"startPage\":3,\"pageSize\":1}")
                .andExpect(jsonPath("$.result").value("000")).andReturn().getResponse().getContentAsString(), "$.data");
        // The file name is everything after /static/ in the URL.
        File file = new File(JxlsUtil.getFilePath(), url.substring(url.indexOf("/static/") + "/static/".length()));
        Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(Files.readAllBytes(file.toPath()))).getSheetAt(0);
        Files.delete(file.toPath());
        // title, captions, then all three orders (the export is not paged)
        assertEquals(5, sheet.getPhysicalNumberOfRows());
        // The title carries the child shop's phone and the 14 characters that end five before the
        // end of the URL.
        assertEquals("风控[空号-商家" + key + "-1订单]-" + url.substring(url.length() - 19, url.length() - 5), sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("OD6001", sheet.getRow(2).getCell(0).getStringCellValue());
        // Column 10 shows 是 for OD6001 and 未检测 for OD6002.
        assertEquals("是", sheet.getRow(2).getCell(10).getStringCellValue());
        assertEquals("未检测", sheet.getRow(3).getCell(10).getStringCellValue());
        // no orders: nothing to export
        call("exportOrder", "{\"shopId\":\"NO-SHOP\",\"userId\":\"" + key + "\"}").andExpect(jsonPath("$.result").value("-1"));
    }

    @Test
    public void sevenDaySum() throws Exception {
        Date now = new Date();
        // The rows are 2, 1 and 8 days back; the 8-day row falls outside the seven-day window,
        // which leaves two.
        jdbc.update("INSERT INTO empty_phone_statistics (num, percent, create_time) VALUES (3, 0.125, ?), (NULL, NULL, ?), (9, 0.5, ?)",
                new Date(now.getTime() - 2 * DAY), new Date(now.getTime() - DAY), new Date(now.getTime() - 8 * DAY));
        // The older row comes first: 0.125 shows as 12.5000 and the null row as 0 and 0, all as
        // strings.
        mvc.perform(get("/apis/account/querySum").header("jsessionid", SESSION)).andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].num").value("3")).andExpect(jsonPath("$.data[0].percent").value("12.5000"))
                .andExpect(jsonPath("$.data[0].time").value(new SimpleDateFormat("MM月dd日").format(new Date(now.getTime() - 2 * DAY))))
                .andExpect(jsonPath("$.data[1].num").value("0")).andExpect(jsonPath("$.data[1].percent").value("0"));
    }
}
