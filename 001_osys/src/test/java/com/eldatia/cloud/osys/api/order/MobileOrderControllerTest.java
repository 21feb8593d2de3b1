/*
 * Exercises the mobile order list and detail endpoints through MockMvc, using orders inserted
 * straight into the database. Each instance takes a unique buyer id and three consecutive order
 * ids, and @Before seeds the buyer, the three orders and two product lines of order a. @After
 * removes them children first: products, then orders, then the buyer. The call helper posts JSON
 * with the session header. The list helper builds a list body whose creation window covers all
 * three seeded orders, and its filter argument must either be empty or end with a comma, because
 * it is spliced in before the date fields.
 */
package com.eldatia.cloud.osys.api.order;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Mobile orders of MariaDB: three orders of one buyer in 2001 (A and B paid, C waiting), A with two products.
 */
public class MobileOrderControllerTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    private final String buyer = "T" + System.nanoTime();
    /**
     * Multiplying by 10 leaves room for b and c: at 1,000,000,000,000 ms the ids are
     * 10,000,000,000,000 to +2, and the next millisecond starts at +10, so they cannot overlap.
     */
    private final long a = System.currentTimeMillis() * 10, b = a + 1, c = a + 2;

    @Before
    public void orders() {
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone, email) VALUES (?, '13900005005', 'buyer@test.cn')", buyer);
        // One statement serves all three orders, with amount and address fixed; status 50 is paid
        // and 0 is waiting for payment.
        String order = "INSERT INTO mobile_order (order_id, buyer_id, order_status, amount, pay_method, pay_no, province, city, area, address, create_date, pay_date)"
                + " VALUES (?, ?, ?, 10.50, ?, ?, '浙江省', '杭州市', '西湖区', '文三路1号', ?, ?)";
        // Pay method "2" is the code the detail test expects to render as WeChat Pay.
        jdbc.update(order, a, buyer, 50, "2", "P001", "2001-02-10 10:00:00", "2001-02-10 10:05:00");
        jdbc.update(order, b, buyer, 50, "1", "P002", "2001-03-05 09:00:00", "2001-03-05 09:01:00");
        // Order c has a null pay method, pay number and pay date, so detail must fall back to its
        // placeholders.
        jdbc.update(order, c, buyer, 0, null, null, "2001-03-06 08:00:00", null);
        String product = "INSERT INTO mobile_order_product (rec_id, order_id, commodity_id, commodity_type, sku_id, quantity, price) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // Commodity type codes "1" and "3" are the ones orderList expects to render as the two
        // type labels; rec_ids are derived from order a so they are unique per run.
        jdbc.update(product, a + "-1", a, "C1", "1", "S1", 2, 3.00);
        jdbc.update(product, a + "-2", a, "C2", "3", "S2", 1, 4.50);
    }

    @After
    public void cleanUp() {
        jdbc.update("DELETE FROM mobile_order_product WHERE order_id IN (?, ?, ?)", a, b, c);
        jdbc.update("DELETE FROM mobile_order WHERE buyer_id = ?", buyer);
        jdbc.update("DELETE FROM mobile_user_info WHERE user_id = ?", buyer);
    }

    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/mobileOrder/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private String list(String filter, int pageNum, int pageSize) {
        return "{" + filter + "\"searchStartCreateDate\":\"2001-02-01 00:00:00\",\"searchEndCreateDate\":\"2001-04-01 00:00:00\","
                + "\"pageNum\":" + pageNum + ",\"pageSize\":" + pageSize + "}";
    }

    @Test
    public void orderList() throws Exception {
        // Status 50 matches a and b. b comes first because results run newest creation first, and
        // a carries both of its product lines with the order status copied onto each.
        call("orderList", list("\"orderStatus\":\"50\",", 1, 10)).andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list.length()").value(2))
                .andExpect(jsonPath("$.data.list[0].orderId").value(b)).andExpect(jsonPath("$.data.list[1].orderId").value(a))
                .andExpect(jsonPath("$.data.list[1].productInfoList.length()").value(2))
                .andExpect(jsonPath("$.data.list[1].productInfoList[0].commodityType").value("平台直营"))
                .andExpect(jsonPath("$.data.list[1].productInfoList[1].commodityType").value("店供"))
                .andExpect(jsonPath("$.data.list[1].productInfoList[1].orderStatus").value(50));
        // With no filter, 3 orders at page size 2 leave one order on page 2, the oldest one, a.
        call("orderList", list("", 2, 2)).andExpect(jsonPath("$.data.list.length()").value(1)).andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.list[0].orderId").value(a)).andExpect(jsonPath("$.data.pageNum").value(2));
        // searchOrderId takes the numeric id and finds the unpaid order c.
        call("orderList", list("\"searchOrderId\":" + c + ",", 1, 10)).andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].orderStatus").value(0));
        // This window catches only b: a was created before its start and c a few hours after its
        // end.
        call("orderList", "{\"searchStartCreateDate\":\"2001-03-01 00:00:00\",\"searchEndCreateDate\":\"2001-03-06 00:00:00\",\"pageNum\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.list.length()").value(1)).andExpect(jsonPath("$.data.list[0].orderId").value(b));
        // without dates only the last 30 days count
        call("orderList", "{\"searchOrderId\":" + a + ",\"pageNum\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(0)).andExpect(jsonPath("$.data.list.length()").value(0));
        // A missing pageNum fails validation with result -1.
        call("orderList", "{\"pageSize\":10}").andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("页码不能为空")));
        // pageSize must be at least 1.
        call("orderList", "{\"pageNum\":1,\"pageSize\":0}").andExpect(jsonPath("$.desc", containsString("每页条数不能小于1")));
        // orderStatus is sent as a string but must hold digits.
        call("orderList", "{\"orderStatus\":\"paid\",\"pageNum\":1,\"pageSize\":10}").andExpect(jsonPath("$.desc", containsString("订单状态应为数字")));
    }

    @Test
    public void orderDetail() throws Exception {
        // Detail returns orderId as a string, unlike the numeric id in the list. The address is
        // province, city, area and street joined with no separator, and unset deliver and finish
        // dates show placeholders.
        call("orderDetail", "{\"orderId\":" + a + "}").andExpect(jsonPath("$.result").value("000"))
                .andExpect(jsonPath("$.data.orderId").value(String.valueOf(a))).andExpect(jsonPath("$.data.orderStatus").value("买家已付款"))
                .andExpect(jsonPath("$.data.address").value("浙江省杭州市西湖区文三路1号"))
                .andExpect(jsonPath("$.data.buyerPhone").value("13900005005")).andExpect(jsonPath("$.data.buyerEmail").value("buyer@test.cn"))
                .andExpect(jsonPath("$.data.payMethod").value("微信支付")).andExpect(jsonPath("$.data.payNo").value("P001"))
                .andExpect(jsonPath("$.data.createDate").value("2001-02-10 10:00:00")).andExpect(jsonPath("$.data.payDate").value("2001-02-10 10:05:00"))
                .andExpect(jsonPath("$.data.deliverDate").value("暂未发货")).andExpect(jsonPath("$.data.finishDate").value("暂未收货"))
                .andExpect(jsonPath("$.data.orderProducts.length()").value(2))
                .andExpect(jsonPath("$.data.orderProducts[1].skuId").value("S2")).andExpect(jsonPath("$.data.orderProducts[1].quantity").value(1));
        // For unpaid c, the pay method is an empty string while pay number and pay date show the
        // not-paid placeholder; it has no product lines.
        call("orderDetail", "{\"orderId\":" + c + "}").andExpect(jsonPath("$.data.orderStatus").value("待付款"))
                .andExpect(jsonPath("$.data.payMethod").value("")).andExpect(jsonPath("$.data.payNo").value("暂未支付"))
                .andExpect(jsonPath("$.data.payDate").value("暂未支付")).andExpect(jsonPath("$.data.orderProducts.length()").value(0));
        // An empty body fails the non-empty check on orderId.
        call("orderDetail", "{}").andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("订单id不能为空")));
        // Id 1 was never inserted, so detail fails instead of returning an empty order.
        call("orderDetail", "{\"orderId\":1}").andExpect(jsonPath("$.result").value("-1"));
    }
}
