/*
 * Runs MobileOrderService's counts, lists, statistics and lookups over orders written straight
 * into mobile_order with JdbcTemplate. Each test instance derives its own shop and buyer ids from
 * a base-36 nanoTime suffix, and order ids and codes come from IDLongKey, so queries filtered by
 * these values see only this test's rows even though the tables are shared. The order helper sets
 * deliver_date when asked and sets finish_date exactly for status 150, which the statistic and
 * first-finish queries depend on. Paged results are cast to PageHelper's Page to read the total
 * count beyond the returned page.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.request.recharge.OrderRechargenoQueryListParam;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entityExt.MallOrderParam;
import com.eldatia.order.dao.entityExt.MobileOrderAndLogoBo;
import com.eldatia.order.dao.entityExt.StatisticExternalOrderBo;
import com.github.pagehelper.Page;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.ibatis.session.RowBounds;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Order lists, counts and statistics of MobileOrderService, over orders written straight into
 * mobile_order with their own shop, buyers and order codes.
 */
public class OrderQueriesTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private IDLongKey idLongKey;
    @Autowired
    private MobileOrderService orderService;

    /**
     * For example, a nanoTime of 1000 gives "rs". JUnit builds a new instance for each test
     * method, so each test gets its own suffix.
     */
    private final String id = Long.toString(System.nanoTime(), 36);
    /**
     * Prefixes keep the shop, the first buyer and the second buyer distinct even though they share
     * the same suffix.
     */
    private final String shop = "qs" + id, buyer = "qb" + id, buyer2 = "qc" + id;

    /** Inserts an order of the shop: order code, buyer, type, status, amount, whether delivered, client type. */
    private Long order(Long code, String buyerId, String type, int status, String amount, boolean delivered, String clientType) {
        // Every order lands in this instance's shop. finish_date is set only for status 150, and
        // deliver_date only when delivered is true.
        Long orderId = idLongKey.nextId();
        Timestamp now = new Timestamp(System.currentTimeMillis());
        jdbc.update("INSERT INTO mobile_order (order_id, order_code, buyer_id, shop_id, order_type, order_status, amount, client_type,"
                        + " deliver_date, finish_date) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                orderId, code, buyerId, shop, type, status, new BigDecimal(amount), clientType,
                delivered ? now : null, status == 150 ? now : null);
        return orderId;
    }

    /**
     * Keeps the result order, so assertions also check how each query sorts.
     */
    private static List<Long> ids(List<? extends MobileOrder> orders) {
        return orders.stream().map(MobileOrder::getOrderId).collect(Collectors.toList());
    }

    @Test
    public void countsByShopBuyerStatusAndCode() {
        // c1 is shared by o1 and o2, two orders under one code. c2, c3 and c4 each belong to a
        // single order.
        Long c1 = idLongKey.nextId(), c2 = idLongKey.nextId(), c3 = idLongKey.nextId(), c4 = idLongKey.nextId();
        Long o1 = order(c1, buyer, "1", 50, "10", false, "android"), o2 = order(c1, buyer, "1", 50, "20", true, "ios");
        Long o3 = order(c2, buyer, "2", 100, "30", true, "android"), o4 = order(c3, buyer2, "2", 150, "40", true, "ios");
        Long o5 = order(c4, buyer, "1", 0, "5", false, "ios");
        // A status-200 order of the buyer. It must stay out of the shop totals and out of the
        // buyer count at 4.
        order(idLongKey.nextId(), buyer, "1", 200, "7", false, "ios");
        // o5, the buyer's only unpaid order, gets a line with sale type "20".
        // hasUnPaidNewUserOrder finds that line.
        jdbc.update("INSERT INTO mobile_order_product (rec_id, order_id, sku_id, quantity, price, sale_type) VALUES (?, ?, ?, 1, 5, '20')", "nu" + id, o5, "K" + id);

        // the shop's paid, not closed orders
        assertEquals(4, orderService.countShopOrderNum(shop));
        assertEquals(2, orderService.countShopBuyerAccountNum(shop));
        // compareTo ignores scale. The total is 10 + 20 + 30 + 40 = 100, without o5's 5 and the
        // closed order's 7.
        assertEquals(0, new BigDecimal("100").compareTo(orderService.calcTotalSale(shop)));
        // A shop with no orders gives zero rather than null.
        assertEquals(0, BigDecimal.ZERO.compareTo(orderService.calcTotalSale("none" + id)));
        assertEquals(Integer.valueOf(1), orderService.getUnPayOrderCount(shop));
        StatisticExternalOrderBo stat = orderService.queryOrderStatistic(shop);
        // o1 is 50 and undelivered (waiting delivery), o2 is 50 and delivered (part delivered), o3
        // is 100 (waiting take) and o4 is 150 (finished), one each.
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(stat.getWaitDeliverNum(), stat.getPartDeliverNum(), stat.getWaitTakeNum(), stat.getFinishNum()));
        // A shop with no orders yields null rather than a statistic of zeros.
        assertNull(orderService.queryOrderStatistic("none" + id));

        // by buyer, status and client type; closed orders do not count against a new user
        assertEquals("0:1,50:2,100:1,200:1", orderService.orderNumCount(buyer, null).stream()
                .map(n -> n.getOrderStatus() + ":" + n.getOrderNum()).collect(Collectors.joining(",")));
        assertEquals("0:1,50:1,200:1", orderService.orderNumCount(buyer, "ios").stream()
                .map(n -> n.getOrderStatus() + ":" + n.getOrderNum()).collect(Collectors.joining(",")));
        // The buyer has five orders; leaving out the status-200 one gives 4.
        assertEquals(4, orderService.getOrderNumByBuyerId(buyer));
        assertEquals(2, orderService.getOrderNumByBuyerIdAndStatus(buyer, 50));
        assertFalse(orderService.isNewUser(buyer));
        assertTrue(orderService.isNewUser("none" + id));
        // True for buyer because of o5's sale-type "20" line; buyer2 has no unpaid order.
        assertTrue(orderService.hasUnPaidNewUserOrder(buyer));
        assertFalse(orderService.hasUnPaidNewUserOrder(buyer2));

        // by order code
        assertEquals(Integer.valueOf(2), orderService.orderCountByOrderCode(c1));
        // c1's orders are both at 50, so 0. c4's only order, o5, is at 0, so 1.
        assertEquals(Integer.valueOf(0), orderService.orderNotPayAndCancel(c1));
        assertEquals(Integer.valueOf(1), orderService.orderNotPayAndCancel(c4));
        // buyer2's o4 is the only order at 150. buyer has none, so the lookup gives null.
        assertEquals(c3, orderService.queryFirstFinishOrderCode(buyer2));
        assertNull(orderService.queryFirstFinishOrderCode(buyer));
        assertEquals(Integer.valueOf(100), orderService.queryOrderStatus(o3));
        // An unknown order id gives a null Integer rather than an exception.
        assertNull(orderService.queryOrderStatus(idLongKey.nextId()));
        assertEquals(Arrays.asList(o1, o2), ids(orderService.selectOrderListByOrderCode(c1)));
        // The ids of every order under the given codes, in insertion order. An empty code list
        // gives an empty result.
        assertEquals(Arrays.asList(o1, o2, o3), orderService.getOrderIdByOrderCode(Arrays.asList(c1, c2)));
        assertTrue(orderService.getOrderIdByOrderCode(Collections.<Long>emptyList()).isEmpty());
        // Orders matching either the code or the id: o1 and o2 by c1 plus o4 by id. A null code
        // leaves only the id match.
        assertEquals(Arrays.asList(o1, o2, o4), ids(orderService.orderListByOrderCodeOrOrderId(c1, o4)));
        assertEquals(Collections.singletonList(o4), ids(orderService.orderListByOrderCodeOrOrderId(null, o4)));

        // the shop of a moved order
        assertEquals(Integer.valueOf(1), orderService.updateOrderShopInfo("qn" + id, "新店", Collections.singletonList(o5)));
        assertEquals(Integer.valueOf(0), orderService.updateOrderShopInfo("qn" + id, "新店", Collections.<Long>emptyList()));
        assertEquals("新店", jdbc.queryForObject("SELECT shop_name FROM mobile_order WHERE order_id = ?", String.class, o5));
        assertEquals(Integer.valueOf(0), orderService.getUnPayOrderCount(shop));
    }

    @Test
    public void orderListsDrawCodesAndWhiteShops() {
        // Two orders of type "1" and two of type "2". Only h1 gets a draw code and only h2 is
        // marked evaluated.
        Long o1 = order(idLongKey.nextId(), buyer, "1", 50, "10", false, "android"), o2 = order(idLongKey.nextId(), buyer, "1", 0, "20", false, "ios");
        Long h1 = order(idLongKey.nextId(), buyer, "2", 100, "30", false, "ios"), h2 = order(idLongKey.nextId(), buyer2, "2", 150, "40", false, "ios");
        jdbc.update("UPDATE mobile_order SET draw_code = ? WHERE order_id = ?", "D" + id, h1);
        jdbc.update("UPDATE mobile_order SET is_eval = '1' WHERE order_id = ?", h2);

        MallOrderParam param = new MallOrderParam().setShopId(shop);
        // Page 1 of size 3 holds 3 rows, while the Page total still counts all 4.
        List<MobileOrder> all = orderService.selectAllOrderList(param, 1, 3);
        assertEquals(4, ((Page<MobileOrder>) all).getTotal());
        assertEquals(3, all.size());
        assertEquals(Collections.singletonList(o1), ids(orderService.selectAllOrderList(new MallOrderParam().setShopId(shop).setOrderStatus("50"), 1, 10)));
        // Two of the shop's four orders come back, and adding the evaluated filter narrows the
        // result to h2.
        assertEquals(2, ids(orderService.selectH2HOrders(param, new RowBounds(1, 10))).size());
        assertEquals(Collections.singletonList(h2), ids(orderService.selectH2HOrders(new MallOrderParam().setShopId(shop).setIsEval("1"), new RowBounds(1, 10))));
        assertEquals(Collections.singletonList(o2), ids(orderService.selectMobileOrderList(new MallOrderParam().setShopId(shop).setOrderStatus("0"), 1, 10)));
        // "150" (refund orders) drops the status filter; a status is required
        List<MobileOrder> mobile = orderService.selectMobileOrderList(new MallOrderParam().setShopId(shop).setOrderStatus(" 150"), 1, 1);
        assertEquals(2, ((Page<MobileOrder>) mobile).getTotal());
        try {
            orderService.selectMobileOrderList(new MallOrderParam().setShopId(shop), 1, 10);
            fail("order status is required");
        } catch (NullPointerException expected) {
        }

        // self pick-up: waiting orders by draw code in their shop
        assertEquals(Collections.singletonList(h1), ids(orderService.selectOrderlByDrawCode("D" + id, shop)));
        // True only when the draw code matches an order of the given shop.
        assertTrue(orderService.getOrderNumByDrawCode("D" + id, shop));
        assertFalse(orderService.getOrderNumByDrawCode("D" + id, "none" + id));

        // a shop whose owner is on the white list
        jdbc.update("INSERT INTO mall_shop_information (shop_id, user_id) VALUES (?, ?), (?, ?)", shop, "ow" + id, "qx" + id, "oy" + id);
        jdbc.update("INSERT INTO mobile_owner_whitelist (recom_customer_id) VALUES (?)", "ow" + id);
        assertTrue(orderService.isWhiteOwnerShop(shop));
        assertFalse(orderService.isWhiteOwnerShop("qx" + id));
        assertFalse(orderService.isWhiteOwnerShop("none" + id));
    }

    @Test
    public void ordersByTimeAndRechargeOrders() {
        // a window of three seconds somewhere in 1999 (the admin order test uses 2001), its own for this run
        long start = Timestamp.valueOf("1999-01-01 00:00:00").getTime() + (System.nanoTime() % 10000000L) * 3000L;
        Long[] inWindow = new Long[3];
        // Four orders one second apart; only the first three are recorded as expected.
        for (int i = 0; i < 4; i++) {
            Long orderId = idLongKey.nextId();
            jdbc.update("INSERT INTO mobile_order (order_id, buyer_id, create_date) VALUES (?, ?, ?)", orderId, buyer, new Timestamp(start + i * 1000L));
            if (i < 3) {
                inWindow[i] = orderId;
            }
        }
        // substring(0, 19) cuts Timestamp's fractional seconds, leaving the form yyyy-mm-dd
        // hh:mm:ss.
        String from = new Timestamp(start).toString().substring(0, 19), to = new Timestamp(start + 3000L).toString().substring(0, 19);
        // The fourth order sits exactly at the end bound and is not counted, so the window is
        // start-inclusive and end-exclusive.
        assertEquals(Integer.valueOf(3), orderService.getCountByTime(from, to));
        // The third and fourth arguments act as offset and limit: (0, 2) gives the first two
        // orders and (2, 2) the third.
        assertEquals(Arrays.asList(inWindow[0], inWindow[1]), orderService.getOrderIdsByTime(from, to, 0, 2));
        assertEquals(Collections.singletonList(inWindow[2]), orderService.getOrderIdsByTime(from, to, 2, 2));

        String user = "qr" + id;
        Long r1 = recharge(user, "2019-03-10 08:00:00", "mobile-10"), r2 = recharge(user, "2019-12-20 08:00:00", "mobile-50");
        Long r3 = recharge(user, "2020-01-05 08:00:00", "mobile-30");
        // Recharge orders come newest first.
        assertEquals(Arrays.asList(r3, r2, r1), ids(orderService.queryRechargeOrderByUserId(user)));
        // Month 0 selects the whole year, so the two recharges of that year come back, newest
        // first. Description and logo come from the order's line.
        List<MobileOrderAndLogoBo> year = orderService.queryRechargeOrderByParm(user, recharge(0, 2019, 1, 10));
        assertEquals(Arrays.asList(r2, r1), ids(year));
        assertEquals("mobile-50", year.get(0).getSkuDesc());
        assertEquals("http://127.0.0.1/logo/mobile-50.png", year.get(0).getProductLogo());
        // December runs to the first of January; pages start at 1
        assertEquals(Collections.singletonList(r2), ids(orderService.queryRechargeOrderByParm(user, recharge(12, 2019, 1, 10))));
        // Page 2 of size 1 skips the newest and returns r1.
        assertEquals(Collections.singletonList(r1), ids(orderService.queryRechargeOrderByParm(user, recharge(0, 2019, 2, 1))));
        // Month 13 rolls over to the first of January of the next year, which is how the end of
        // December is formed.
        assertEquals(Timestamp.valueOf("2020-01-01 00:00:00").getTime(), orderService.getDate(2019, 13).getTime());
    }

    /**
     * Writes a finished recharge order (type "4", status 150) with a single line. The line's SKU
     * id and description both take skuDesc, and its logo is built from it.
     */
    private Long recharge(String user, String created, String skuDesc) {
        Long orderId = idLongKey.nextId();
        jdbc.update("INSERT INTO mobile_order (order_id, buyer_id, order_type, order_status, amount, create_date) VALUES (?, ?, '4', 150, 10, ?)",
                orderId, user, Timestamp.valueOf(created));
        jdbc.update("INSERT INTO mobile_order_product (rec_id, order_id, sku_id, quantity, price, product_logo, sku_desc) VALUES (?, ?, ?, 1, 10, ?, ?)",
                "r" + orderId, orderId, skuDesc, "http://127.0.0.1/logo/" + skuDesc + ".png", skuDesc);
        return orderId;
    }

    /**
     * Builds the query parameter. Month 0 means the whole year, and pages start at 1.
     */
    private static OrderRechargenoQueryListParam recharge(int month, int year, int page, int size) {
        OrderRechargenoQueryListParam param = new OrderRechargenoQueryListParam();
        param.setMonth(month);
        param.setYear(year);
        param.setStartPage(page);
        param.setPageSize(size);
        return param;
    }
}
