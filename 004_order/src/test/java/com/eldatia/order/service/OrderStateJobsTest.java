/*
 * Checks the state changes and scheduled-work queries of MobileOrderService over orders written
 * straight into mobile_order. Each order's create, pay, deliver and finish times are set a given
 * number of minutes before now, or left null. All orders share one buyer, and other tests' rows
 * share the tables, so list results are checked with contains rather than exact equality. Statuses
 * are read back through queryOrderStatus after each change.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.dao.entity.MobileOrder;
import com.github.pagehelper.Page;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Order state changes and the queries of the scheduled work, over orders written straight into
 * mobile_order with times some minutes or hours back. Other tests' orders share the tables, so lists are checked
 * for the orders of this test.
 */
public class OrderStateJobsTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private IDLongKey idLongKey;
    @Autowired
    private MobileOrderService orderService;

    /** Inserts an order of the given type and status, created, paid, delivered and finished minutes ago (null: not). */
    private Long order(String type, int status, Integer createdAgo, Integer paidAgo, Integer deliveredAgo, Integer finishedAgo) {
        // Each timestamp is computed separately from the current time, so the given minutes are
        // relative to the moment of insertion.
        Long orderId = idLongKey.nextId();
        jdbc.update("INSERT INTO mobile_order (order_id, buyer_id, order_type, order_status, create_date, pay_date, deliver_date, finish_date)"
                + " VALUES (?, 'sj', ?, ?, ?, ?, ?, ?)", orderId, type, status, ago(createdAgo), ago(paidAgo), ago(deliveredAgo), ago(finishedAgo));
        return orderId;
    }

    /**
     * The long literal makes the product a long, so large minute counts cannot overflow int. For
     * example, 4320 minutes is 259,200,000 ms.
     */
    private static Timestamp ago(Integer minutes) {
        return minutes == null ? null : new Timestamp(System.currentTimeMillis() - minutes * 60_000L);
    }

    /**
     * Unboxes the Integer, so an order id with no row throws NullPointerException.
     */
    private int status(Long orderId) {
        return orderService.queryOrderStatus(orderId);
    }

    private static List<Long> ids(List<MobileOrder> orders) {
        return orders.stream().map(MobileOrder::getOrderId).collect(Collectors.toList());
    }

    @Test
    public void closeExpiredUnpaidAndFinishDelivered() {
        // Against a 30-minute limit, the order created 40 minutes ago is expired and the one
        // created 5 minutes ago is not. The paid order is left out by its status.
        Long oldUnpaid = order("1", 0, 40, null, null, null), newUnpaid = order("1", 0, 5, null, null, null);
        Long paid = order("1", 50, 40, 39, null, null);
        List<Long> expired = orderService.selectExpireNotPayOrder(30);
        assertTrue(expired.contains(oldUnpaid));
        assertFalse(expired.contains(newUnpaid) || expired.contains(paid));

        // only unpaid orders close, once
        assertEquals(1, orderService.updateUnpaidOrderToAutoClose(oldUnpaid));
        assertEquals(0, orderService.updateUnpaidOrderToAutoClose(oldUnpaid));
        assertEquals(0, orderService.updateUnpaidOrderToAutoClose(paid));
        assertEquals(Arrays.asList(200, 50), Arrays.asList(status(oldUnpaid), status(paid)));
        assertFalse(orderService.selectExpireNotPayOrder(30).contains(oldUnpaid));

        // delivered three days ago, one hour ago; finishing takes delivered orders only
        Long late = order("1", 100, 5000, 4990, 4320, null), recent = order("1", 100, 100, 90, 60, null);
        // 2 × 24 × 3,600,000 ms, two days back, lies between the two delivery times.
        Date cutOff = new Date(System.currentTimeMillis() - 2 * 24 * 3_600_000L);
        List<Long> unreceived = ids(orderService.getUnReceiveOrder(cutOff, 1, 1000));
        assertTrue(unreceived.contains(late));
        assertFalse(unreceived.contains(recent));
        // Page size 1 caps the list at one row.
        assertTrue(orderService.getUnReceiveOrder(cutOff, 1, 1).size() <= 1);
        // Cut to whole seconds, so the finish date read back compares equal even if the column
        // drops milliseconds.
        Date now = new Date(System.currentTimeMillis() / 1000 * 1000);
        // Only the two orders at status 100 become 150. The paid order stays at 50, so the count
        // is 2.
        assertEquals(2, orderService.updateBatchOrderStatusToFinish(Arrays.asList(late, recent, paid), now));
        assertEquals(0, orderService.updateBatchOrderStatusToFinish(Collections.<Long>emptyList(), now));
        assertEquals(Arrays.asList(150, 150, 50), Arrays.asList(status(late), status(recent), status(paid)));
        assertEquals(now, jdbc.queryForObject("SELECT finish_date FROM mobile_order WHERE order_id = ?", Timestamp.class, late));
    }

    @Test
    public void scheduledQueries() {
        // finished 2 hours and 10 minutes ago, one evaluated
        Long finished = order("1", 150, 200, 190, 180, 120), fresh = order("1", 150, 200, 190, 180, 10);
        Long evaluated = order("1", 150, 200, 190, 180, 120);
        jdbc.update("UPDATE mobile_order SET is_eval = '1' WHERE order_id = ?", evaluated);
        List<Long> noEval = ids(orderService.getByFinishAndNoEvaluate(60, 1, 1000));
        assertTrue(noEval.contains(finished));
        assertFalse(noEval.contains(fresh) || noEval.contains(evaluated));

        // self-delivery orders without a courier
        Long self = order("1", 50, 30, 20, null, null), dispatched = order("1", 50, 30, 20, null, null);
        Long other = order("1", 50, 30, 20, null, null);
        // Both self and dispatched get delivery type "1", but only dispatched gets a courier.
        // other keeps its default type.
        jdbc.update("UPDATE mobile_order SET deliver_type = '1' WHERE order_id IN (?, ?)", self, dispatched);
        jdbc.update("UPDATE mobile_order SET deliver_user_id = 'courier1' WHERE order_id = ?", dispatched);
        List<Long> notDispatched = ids(orderService.getNotDispatchSelfOrder(1, 1000));
        assertTrue(notDispatched.contains(self));
        assertFalse(notDispatched.contains(dispatched) || notDispatched.contains(other));

        // paid warehouse orders, paged
        Long warehouse = order("2", 50, 30, 20, null, null), shipped = order("2", 100, 30, 20, 10, null);
        List<Long> warehouseIds = orderService.queryWarehouseOrderId(1, 1000);
        assertTrue(warehouseIds.contains(warehouse));
        assertFalse(warehouseIds.contains(shipped) || warehouseIds.contains(other));
        List<Long> firstPage = orderService.queryWarehouseOrderId(1, 1);
        assertEquals(1, firstPage.size());
        assertTrue(((Page<Long>) firstPage).getTotal() >= 1);

        // paid since the start date without an earning row
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ago(25));
        // An earning row for dispatched keeps it out of the result.
        jdbc.update("INSERT INTO mobile_order_earning_detail (earning_id, order_id, shop_id, earning_money) VALUES (?, ?, 'sj', 1)",
                "e" + dispatched, dispatched);
        List<Long> noEarning = orderService.queryNotCreateEarningOrderId(start);
        assertTrue(noEarning.containsAll(Arrays.asList(self, other, warehouse, shipped)));
        assertFalse(noEarning.contains(dispatched) || noEarning.contains(finished));
    }
}
