/*
 * Checks the group-buy reads of MobileOrderService against rows written by plain SQL, so each
 * expected count can be traced back to the fixture. The @Before method creates two type-17
 * activities, one with status 0 and one with status 2, and seven orders spread over buyers, agent
 * shops, statuses and sale types. Each test queries those rows and, where it needs them, adds
 * earnings or Redis scores of its own. All keys carry a per-instance suffix, so rows left by other
 * runs never match the queries. Where a query reads the whole table, its results are first
 * narrowed to this fixture's order ids.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.bo.request.GrouponCountsQuery;
import com.eldatia.order.api.module.bo.request.GrouponOrderInfoQueryBO;
import com.eldatia.order.api.module.bo.request.GrouponOrderRecordsQueryBO;
import com.eldatia.order.api.module.bo.request.GrouponSettlementDetailQuery;
import com.eldatia.order.api.module.bo.request.GrouponSettlementsQuery;
import com.eldatia.order.api.module.bo.response.GrouponMaxSalesShopDTO;
import com.eldatia.order.api.module.bo.response.GrouponOrderInfoQueryDTO;
import com.eldatia.order.api.module.bo.response.GrouponOrderRecordsDTO;
import com.eldatia.order.api.module.bo.response.GrouponSettlementDetailDTO;
import com.eldatia.order.api.module.bo.response.GrouponSettlementsDTO;
import com.eldatia.order.api.module.request.unity.UnityOrderListReqDTO;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entityExt.GrouponOrderPayFinishedBO;
import com.google.common.collect.ImmutableMap;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Group-buy queries of MobileOrderService: group-buy orders (sale type 17) of two agent shops in an
 * activity of promotion_info, written straight into mobile_order and mobile_order_product, with the shops' earnings;
 * buyers MU5001 and MU5002 have names and logos in the member stand-in's "members".
 */
public class GrouponQueriesTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private IDLongKey idLongKey;
    @Autowired
    private ShardedJedisPool pool;
    @Autowired
    private MobileOrderService orderService;

    /**
     * Base-36 nanosecond stamp taken once per instance; JUnit 4 builds a new instance for every
     * test method, so each test gets fresh activities, shops and buyer.
     */
    private final String id = Long.toString(System.nanoTime(), 36);
    private final String activity = "ga" + id, failed = "gf" + id, product = "gp" + id, a1 = "a1" + id, a2 = "a2" + id, user = "gu" + id;
    /**
     * Numbered from oldest (o1, 60 minutes ago) to newest (o7, 5 minutes ago); every newest-first
     * and oldest-first assertion relies on that spacing.
     */
    private Long o1, o2, o3, o4, o5, o6, o7;

    /** Inserts a paid (or not) order with one line of the activity's product, created minutes ago. */
    private Long order(String buyer, int status, String agentShop, int quantity, String activityId, String saleType, int minutesAgo) {
        Long orderId = idLongKey.nextId();
        // minutesAgo is widened to long before the multiply; 60 gives 3,600,000 ms before now.
        Timestamp created = new Timestamp(System.currentTimeMillis() - minutesAgo * 60_000L);
        // order_code is the order id itself, which getPayFinishedGrouponOrder reports back later;
        // pay_date stays null for status 0 and 200 and equals the creation time for any other
        // status.
        jdbc.update("INSERT INTO mobile_order (order_id, order_code, buyer_id, order_status, client_type, create_date, pay_date)"
                + " VALUES (?, ?, ?, ?, 'ios', ?, ?)", orderId, orderId, buyer, status, created, status == 0 || status == 200 ? null : created);
        // Every line uses shop SH1, storage W9001 and price 10, so only buyer, agent shop,
        // quantity, sale type and activity differ; rec_id is derived from the order id to stay
        // unique.
        jdbc.update("INSERT INTO mobile_order_product (rec_id, order_id, shop_id, agent_shop_id, storage_id, commodity_id, quantity, price,"
                + " sale_type, activity_id) VALUES (?, ?, 'SH1', ?, 'W9001', ?, ?, 10, ?, ?)", "r" + orderId, orderId, agentShop, product,
                quantity, saleType, activityId);
        return orderId;
    }

    @Before
    public void orders() {
        // Both activities share one end time; the settlement date asserted later is derived from
        // it.
        jdbc.update("INSERT INTO promotion_info (promotion_id, promotion_type, status, end_time) VALUES (?, 17, 0, '2030-01-01 12:00:00'),"
                + " (?, 17, 2, '2030-01-01 12:00:00')", activity, failed);
        // people_limit 10 is what getGrouponSalesProducts returns as purchaseNum.
        jdbc.update("INSERT INTO promotion_product (activity_id, product_id, people_limit) VALUES (?, ?, 10)", activity, product);
        // o1 to o3 are paid (2, 1 and 3 pieces), o4 is unpaid, o5 closed, o6 belongs to the
        // status-2 activity and o7 has sale type 1, so each aggregate below has a distinct answer.
        o1 = order("MU5001", 50, a1, 2, activity, "17", 60);
        o2 = order("MU5002", 100, a1, 1, activity, "17", 50);
        o3 = order(user, 150, a2, 3, activity, "17", 40);
        o4 = order(user, 0, a1, 4, activity, "17", 30);
        o5 = order(user, 200, a1, 5, activity, "17", 20);
        o6 = order(user, 50, a1, 1, failed, "17", 10);
        o7 = order(user, 50, a1, 1, activity, "1", 5);
    }

    /**
     * Keeps the returned order, so list assertions also check sorting.
     */
    private static List<Long> ids(List<MobileOrder> orders) {
        return orders.stream().map(MobileOrder::getOrderId).collect(Collectors.toList());
    }

    @Test
    public void grouponOrdersCountsAndSales() {
        // 6/3 is o1, o2 and o3: 2+1+3 pieces from three buyers, while unpaid o4, closed o5 and
        // sale-type-1 o7 are left out; the unknown activity still gets its own 0/0 entry, in input
        // order.
        GrouponCountsQuery known = new GrouponCountsQuery(), unknown = new GrouponCountsQuery();
        known.setActivityId(activity);
        known.setProductId(product);
        unknown.setActivityId("none" + id);
        // paid orders only: pieces and buyers; what a user has bought counts unpaid, not closed orders
        assertEquals("6/3,0/0", orderService.getGrouponCounts(Arrays.asList(known, unknown)).stream()
                .map(c -> c.getPieces() + "/" + c.getBuyers()).collect(Collectors.joining(",")));
        // The user's 7 is o3's 3 plus unpaid o4's 4; closed o5 and sale-type-1 o7 are not added.
        // MU5001 has only o1's 2, and an unknown product gives 0.
        assertEquals(Arrays.asList(7, 2, 0), Arrays.asList(orderService.getActivityBoughtNum(activity, product, user),
                orderService.getActivityBoughtNum(activity, product, "MU5001"), orderService.getActivityBoughtNum(activity, "none", user)));
        // 3 counts pieces, not orders: o1's 2 plus o2's 1, the only paid group-buy orders of a1
        // here; an agent shop with no sales gives null rather than 0.
        assertEquals(Integer.valueOf(3), orderService.getGrouponSales(activity, a1));
        assertNull(orderService.getGrouponSales(activity, "none" + id));
        // sales repeats the 3 of o1's activity and agent shop, and purchaseNum is the people_limit
        // of 10.
        assertEquals(Arrays.asList(3, 10), Arrays.asList(orderService.getGrouponSalesProducts(o1, a1).getSales(),
                orderService.getGrouponSalesProducts(o1, a1).getPurchaseNum()));

        // by agent shop, order status and activity status
        assertEquals(Arrays.asList(o1, o2), orderService.getGrouponOrder(activity, a1, Arrays.asList(50, 100), Collections.singletonList("0")));
        // Empty because the activity's status is 0, which neither listed value matches.
        assertTrue(orderService.getGrouponOrder(activity, a1, null, Arrays.asList("1", "2")).isEmpty());
        // With both filters null, every a1 order of the activity with sale type 17 comes back
        // oldest first, unpaid o4 and closed o5 included.
        assertEquals(Arrays.asList(o1, o2, o4, o5), orderService.getGrouponOrder(activity, a1, null, null));
        Map<String, Object> param = new HashMap<>(ImmutableMap.of("shopId", a1, "orderStatus", 50));
        // Without an activity, the status-50 a1 orders of both activities come back newest first,
        // so o6 precedes o1; o7 is left out by its sale type.
        assertEquals(Arrays.asList(o6, o1), ids(orderService.getShopGrouponOrders(param)));
        param.put("activityId", activity);
        assertEquals(Collections.singletonList(o1), ids(orderService.getShopGrouponOrders(param)));
        // Each buyer appears once, in the order of their first order, although the user has
        // several.
        assertEquals(Arrays.asList("MU5001", "MU5002", user), orderService.getBuyerByActivityId(activity));

        // a user's group-buy orders: paid ones; unpaid, closed or failed ones, newest first
        assertEquals(Arrays.asList(2, 0), Arrays.asList(orderService.getGrouponOrderNumByBuyerId(user, "ios"),
                orderService.getGrouponOrderNumByBuyerId(user, "android")));
        // The count of 2 above is o3 and o6, the user's paid group-buy orders from ios; android
        // gives 0 because every fixture order is ios. An empty request then returns everything of
        // the user except paid o3 of the running activity and sale-type-1 o7.
        UnityOrderListReqDTO req = new UnityOrderListReqDTO();
        assertEquals(Arrays.asList(o6, o5, o4), ids(orderService.getGrouponOrders(user, req)));
        // A page size of 2 keeps the newest two.
        req.setPageSize(2);
        assertEquals(Arrays.asList(o6, o5), ids(orderService.getGrouponOrders(user, req)));
        // The query reads the whole table, so it is narrowed to this fixture: o2 drops out with
        // status 100 and o7 with sale type 1, leaving o1 and o6 with their activity's status.
        List<GrouponOrderPayFinishedBO> paid = orderService.getPayFinishedGrouponOrder().stream()
                .filter(b -> Arrays.asList(o1, o2, o6, o7).contains(b.getOrderId())).collect(Collectors.toList());
        assertEquals(Arrays.asList(o1 + ":" + activity + ":0:" + o1, o6 + ":" + failed + ":2:" + o6), paid.stream()
                .map(b -> b.getOrderId() + ":" + b.getActivityId() + ":" + b.getActivityStatus() + ":" + b.getOrderCode()).collect(Collectors.toList()));

        // new users for free take: no paid order at all
        assertFalse(orderService.isNewUserForFreeTake(user));
        // A buyer with no orders at all counts as new.
        assertTrue(orderService.isNewUserForFreeTake("none" + id));
    }

    @Test
    public void recordsInfoAndMaxSalesShops() {
        // o7, o5 and o4 are newer but not a group-buy, closed or unpaid, so page 1 of size 2 holds
        // o3 and then o2.
        List<GrouponOrderRecordsDTO> records = orderService.getGrouponOrderRecords(
                new GrouponOrderRecordsQueryBO().setActivityId(activity).setStartPage(1).setPageSize(2));
        assertEquals(2, records.size());
        // newest first: the user without a member record, then MU5002
        assertEquals(Arrays.asList(null, "星禾二号", "下单成功", "去拼单"), Arrays.asList(records.get(0).getUserName(),
                records.get(1).getUserName(), records.get(1).getDesc(), records.get(1).getButtonDesc()));

        GrouponOrderInfoQueryBO bo = new GrouponOrderInfoQueryBO();
        // bizType 1 reads one order by id.
        bo.setBizType(1);
        bo.setOrderId(o1);
        GrouponOrderInfoQueryDTO info = orderService.getGrouponOrderInfo(bo);
        // beenPaid is true for o1 with status 50; o4 with status 0 gives false below.
        assertEquals(Arrays.asList(activity, a1, "17", product, "W9001", "SH1", true), Arrays.asList(info.getActivityId(),
                info.getAgentShopId(), info.getSaleType(), info.getProductId(), info.getStorageId(), info.getShopId(), info.isBeenPaid()));
        bo.setOrderId(o4);
        assertFalse(orderService.getGrouponOrderInfo(bo).isBeenPaid());
        // not a group-buy order, no such order
        bo.setOrderId(o7);
        assertNull(orderService.getGrouponOrderInfo(bo));
        bo.setOrderId(idLongKey.nextId());
        assertNull(orderService.getGrouponOrderInfo(bo));
        // bizType 2 reads the activity's buyers; names are sorted so the comparison ignores the
        // list's own order.
        bo.setBizType(2);
        bo.setActivityId(activity);
        assertEquals(Arrays.asList("星禾一号", "星禾二号"), orderService.getGrouponOrderInfo(bo).getUserInfoList().stream()
                .map(GrouponOrderInfoQueryDTO.UserInfo::getUserName).sorted().collect(Collectors.toList()));
        // Any other bizType ends in a BusinessException.
        bo.setBizType(3);
        try {
            orderService.getGrouponOrderInfo(bo);
            fail();
        } catch (BusinessException e) {
            assertEquals("unsupported query", e.getMessage());
        }

        // the agent shop with the most sales, from Redis
        try (ShardedJedis jedis = pool.getResource()) {
            // The sorted-set scores are the sales per agent shop; the highest wins, so a2 with 5
            // beats a1 with 3, and the order rows play no part.
            jedis.zadd("grouponsales:" + activity, 3, a1);
            jedis.zadd("grouponsales:" + activity, 5, a2);
            // One result per activity in input order; an activity without a key gets a null shop
            // and 0 sales but keeps its id.
            List<GrouponMaxSalesShopDTO> max = orderService.getGrouponMaxSalesShop(Arrays.asList(activity, "none" + id));
            assertEquals(Arrays.asList(a2, 5, null, 0), Arrays.asList(max.get(0).getAgentShopId(), max.get(0).getSales(),
                    max.get(1).getAgentShopId(), max.get(1).getSales()));
            assertEquals("none" + id, max.get(1).getActivityId());
        } finally {
            // A fresh connection is taken because the one above is closed by now; deleting the key
            // keeps the scores out of later runs.
            try (ShardedJedis jedis = pool.getResource()) {
                jedis.del("grouponsales:" + activity);
            }
        }
    }

    @Test
    public void settlements() {
        // 1.5 for o1 and 2.5 for o2, both of a1 with status '0', and 9 for o3 of a2 with status
        // '1'.
        jdbc.update("INSERT INTO mobile_order_earning_detail (earning_id, order_id, shop_id, earning_money, earning_status) VALUES"
                + " (?, ?, ?, 1.5, '0'), (?, ?, ?, 2.5, '0'), (?, ?, ?, 9, '1')", "e1" + id, o1, a1, "e2" + id, o2, a1, "e3" + id, o3, a2);
        // the line of o2 was refunded
        jdbc.update("UPDATE mobile_order_product SET status = 150 WHERE order_id = ?", o2);
        // The detail leaves out o2's refunded line: amount is o1's 1.5, products its 2 pieces, one
        // order. assertEquals uses BigDecimal.equals, so the scale of 1.50 is checked too.
        GrouponSettlementDetailDTO detail = orderService.getGrouponSettlementDetail(new GrouponSettlementDetailQuery().setActivityId(activity).setShopId(a1));
        assertEquals(Arrays.asList(new BigDecimal("1.50"), 2, 1), Arrays.asList(detail.getAmount(), detail.getProductTotal(), detail.getOrderTotal()));
        GrouponSettlementDetailDTO.OrderDetail line = detail.getOrderList().get(0);
        assertEquals(Arrays.asList(o1, "星禾一号", "http://127.0.0.1:9100/files/logo/mu5001.png", "买家已付款", 2), Arrays.asList(line.getOrderId(),
                line.getUserName(), line.getHeadLogo(), line.getOrderStateDesc(), line.getQuantity()));
        // An agent shop without earnings gets zeros rather than null.
        detail = orderService.getGrouponSettlementDetail(new GrouponSettlementDetailQuery().setActivityId(activity).setShopId("none" + id));
        assertEquals(Arrays.asList(BigDecimal.ZERO, 0, 0), Arrays.asList(detail.getAmount(), detail.getProductTotal(), detail.getOrderTotal()));

        // pending earnings settle 7 days after the group-buy ends
        GrouponSettlementsQuery query = new GrouponSettlementsQuery();
        query.setShopId(a1);
        query.setStatus("0");
        query.setStartPage(1);
        query.setPageSize(10);
        // One row per shop, activity and product; unlike the detail it keeps refunded o2, giving
        // 1.5 + 2.5 = 4.00 on 2 + 1 = 3 pieces. The account date is the activity's end time plus
        // seven days.
        List<GrouponSettlementsDTO> pending = orderService.getGrouponSettlements(query);
        assertEquals(1, pending.size());
        GrouponSettlementsDTO s = pending.get(0);
        assertEquals(Arrays.asList(a1, activity, product, "拼团中", new BigDecimal("4.00"), 3, Timestamp.valueOf("2030-01-08 12:00:00").getTime()),
                Arrays.asList(s.getShopId(), s.getActivityId(), s.getProductId(), s.getActivityStatus(), s.getTotalEarning(), s.getSales(),
                        s.getAccountDate().getTime()));
        // a1 has no status '1' earnings; the status stays set when the shop changes below.
        query.setStatus("1");
        assertTrue(orderService.getGrouponSettlements(query).isEmpty());
        query.setShopId(a2);
        // a2's single earning of 9 with status '1'.
        assertEquals(new BigDecimal("9.00"), orderService.getGrouponSettlements(query).get(0).getTotalEarning());
        // Page 2 of size 10 lies past the only row.
        query.setStartPage(2);
        assertTrue(orderService.getGrouponSettlements(query).isEmpty());
    }
}
