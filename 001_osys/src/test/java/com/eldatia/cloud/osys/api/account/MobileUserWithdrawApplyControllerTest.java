/*
 * Drives the withdraw-apply and account endpoints against seeded data for MU3003. It covers apply
 * lists and filters, paged accounts, payout progress, account detail and wallet flow with their
 * user-id checks, and order details from two sources. It also reads the Excel exports back through
 * download. Orders for the export are inserted for a nanoTime buyer and deleted after each test.
 */
package com.eldatia.cloud.osys.api.account;

import com.eldatia.cloud.osys.OsysTestBase;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;


import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Withdraw applies, accounts and their wallet flow (mobile-account stand-in: user MU3003 of
 * stubs/services/data.json), payout progress (settlement), order details (mall-h2h-order and the payment
 * platform) and the exports; the orders exported come from MariaDB.
 */
public class MobileUserWithdrawApplyControllerTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A unique buyer id; its digits also produce the order ids, see order.
     */
    private final String buyer = "T" + System.nanoTime();

    @After
    public void cleanUp() {
        jdbc.update("DELETE FROM mobile_order WHERE buyer_id = ?", buyer);
    }

    /**
     * The prefix is /apis/, so paths name both withdrawApply and account endpoints.
     */
    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    public void appliesAccountsAndProgress() throws Exception {
        // This phone has two applies; status 1 narrows them to WA9002.
        call("withdrawApply/list", "{\"phone\":\"13900003003\",\"pageNum\":1,\"pageSize\":10}").andExpect(jsonPath("$.data.total").value(2));
        call("withdrawApply/list", "{\"phone\":\"13900003003\",\"status\":\"1\"}").andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.list[0].applyNum").value("WA9002"));
        // Type 1 gives 3 accounts, and a page size of 2 returns two of them.
        call("account/accountinfo", "{\"type\":\"1\",\"pageNum\":1,\"pageSize\":2}").andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.list.length()").value(2));
        // Progress for WA9001 has two steps, the second with remark 银行已到账.
        call("account/status", "{\"applyNum\":\"WA9001\"}").andExpect(jsonPath("$.desc").value("查询成功!"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[1].remark").value("银行已到账"));
        call("account/accountdetail", "{\"userId\":\"MU3003\"}").andExpect(jsonPath("$.data.phone").value("13900003003"));
        // A missing userId is a validation error; desc contains the message rather than equalling
        // it.
        call("account/accountdetail", "{}").andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc", containsString("用户id不能为空")));
        call("account/accountdetail", "{\"userId\":\"NO-USER\"}").andExpect(jsonPath("$.desc").value("账户不存在"));
        // The range 06-01 to 06-03 holds two records, with CD5002 first.
        call("account/detaillist", "{\"userId\":\"MU3003\",\"startDate\":\"2020-06-01\",\"endDate\":\"2020-06-03\",\"pageNum\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.list[0].recordId").value("CD5002"));
        call("account/detaillist", "{\"startDate\":\"2020-06-01\"}").andExpect(jsonPath("$.desc", containsString("用户id不能为空")));
    }

    @Test
    public void orderDetails() throws Exception {
        // orderId goes in the query string, and the body is empty.
        call("account/orderDetail?orderId=OD6001", "").andExpect(jsonPath("$.data.actualPrice").value(105.0))
                .andExpect(jsonPath("$.data.productInfoList[0].skuCode").value("SKU7001"));
        call("account/orderDetail?orderId=NO-ORDER", "").andExpect(jsonPath("$.desc").value("订单不存在"));
        // Two payments are joined into one comma-separated payNo.
        call("account/wholeOrderDetail?orderId=PF7001", "").andExpect(jsonPath("$.data.payNo").value("PAY7001A,PAY7001B"))
                .andExpect(jsonPath("$.data.cardPay").value(50.0)).andExpect(jsonPath("$.data.productInfoList[1].costPrice").value("45.0"));
        call("account/wholeOrderDetail?orderId=NO-ORDER", "").andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("订单不存在"));
    }

    @Test
    public void exports() throws Exception {
        // Flow export: a header plus three records, CD5003 first, and row 2 is an expense.
        Sheet flow = download(call("account/exportData", "{\"exportType\":\"1\",\"platformType\":\"1\",\"phone\":\"13900003003\","
                + "\"userId\":\"MU3003\",\"startDate\":\"2020-06-01\",\"endDate\":\"2020-06-30\"}"));
        assertEquals(4, flow.getPhysicalNumberOfRows());
        assertEquals("CD5003", flow.getRow(1).getCell(0).getStringCellValue());
        assertEquals("支出", flow.getRow(2).getCell(2).getStringCellValue());

        // Three orders: two inside the June range and one on 2020-07-01 outside it.
        jdbc.update("INSERT INTO mobile_order (order_id, buyer_id, order_type, order_status, amount, pay_method, create_date) VALUES "
                + "(?, ?, '1', 100, 20.5, '1', '2020-06-02 10:00:00'), (?, ?, '1', 0, 8, '2', '2020-06-03 23:00:00'), "
                + "(?, ?, '1', 0, 9, '2', '2020-07-01 08:00:00')", order(1), buyer, order(2), buyer, order(3), buyer);
        Sheet orders = download(call("account/exportData", "{\"exportType\":\"2\",\"platformType\":\"1\",\"phone\":\"13900003003\","
                + "\"userId\":\"" + buyer + "\",\"startDate\":\"2020-06-01\",\"endDate\":\"2020-06-03\"}"));
        // A header plus two rows: the July order is left out while 23:00 on the end date is kept,
        // and order(2) comes before order(1).
        assertEquals(3, orders.getPhysicalNumberOfRows());
        // The order id lands in a numeric cell, so it is read back as a double and cast to long.
        assertEquals(order(2), (long) orders.getRow(1).getCell(0).getNumericCellValue());
        assertEquals("2020-06-02 10:00:00", orders.getRow(2).getCell(6).getStringCellValue());

        // Without userId, with no data, and with a path-like phone, the export fails with its own
        // message.
        call("account/exportData", "{\"exportType\":\"1\",\"platformType\":\"1\"}").andExpect(jsonPath("$.desc", containsString("用户id不能为空")));
        call("account/exportData", "{\"exportType\":\"1\",\"userId\":\"MU3004\"}").andExpect(jsonPath("$.desc").value("暂无数据可导出!"));
        call("account/exportData", "{\"exportType\":\"1\",\"userId\":\"MU3003\",\"phone\":\"../x\"}").andExpect(jsonPath("$.desc").value("文件名无效!"));
    }

    /**
     * Builds an order id from the buyer's digits. For example, nanoTime 98765432101234567 keeps
     * 432101234567, and times 10 plus 2 gives 4321012345672. That is below 2^53, so the double in
     * the cell holds it exactly.
     */
    private long order(int n) {
        return Long.parseLong(buyer.substring(1)) % 1000000000000L * 10 + n;
    }
}
