/*
 * Exercises three order services against the database: the generated CRUD methods of merge-pay
 * records, order tasks selected once their execute time has passed, and refunds with the per-shop
 * count of orders still being refunded. Keys come from IDLongKey or UUIDs, so the rows never
 * collide with existing ones. Queries that read the whole table are checked by membership rather
 * than equality.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.dao.entity.MobileOrderMergepay;
import com.eldatia.order.dao.entity.MobileOrderRefund;
import com.eldatia.order.dao.entity.MobileOrderRefundLog;
import com.eldatia.order.dao.entity.MobileOrderTask;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Merge-pay records, order tasks waiting to be processed, refunds and their log.
 */
public class MergepayTasksRefundsTest extends OrderTestBase {

    @Autowired
    private MobileOrderMergepayService mergepayService;
    @Autowired
    private MobileOrderTaskService taskService;
    @Autowired
    private MobileOrderRefundService refundService;
    @Autowired
    private IDLongKey idLongKey;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    public void mergePayRecords() {
        // A full insert with order ids and amount, then a selective insert of a bare id; each
        // reports one row.
        MobileOrderMergepay mergepay = new MobileOrderMergepay();
        mergepay.setMergepayId(idLongKey.nextId());
        mergepay.setOrderIds("1,2");
        mergepay.setAmount(new BigDecimal("30.00"));
        assertEquals(1, mergepayService.insert(mergepay));
        MobileOrderMergepay other = new MobileOrderMergepay();
        other.setMergepayId(idLongKey.nextId());
        assertEquals(1, mergepayService.insertSelective(other));
        assertEquals("1,2", mergepayService.selectByPrimaryKey(mergepay.getMergepayId()).getOrderIds());

        // The selective update writes only the amount of the bare record; the full update then
        // writes every field of the first one, so its null order ids replace "1,2".
        other.setAmount(new BigDecimal("5"));
        assertEquals(1, mergepayService.updateByPrimaryKeySelective(other));
        mergepay.setOrderIds(null);
        assertEquals(1, mergepayService.updateByPrimaryKey(mergepay));
        assertNull(mergepayService.selectByPrimaryKey(mergepay.getMergepayId()).getOrderIds());
        // compareTo instead of equals, since the stored amount may come back with a scale other
        // than that of 5.
        assertEquals(0, new BigDecimal("5").compareTo(mergepayService.selectByPrimaryKey(other.getMergepayId()).getAmount()));
        assertEquals(1, mergepayService.deleteByPrimaryKey(other.getMergepayId()));
        assertNull(mergepayService.selectByPrimaryKey(other.getMergepayId()));
    }

    /**
     * Builds an unsaved task with fresh task and order ids; executeAt is epoch milliseconds.
     */
    private MobileOrderTask task(String type, long executeAt) {
        MobileOrderTask task = new MobileOrderTask();
        task.setId(idLongKey.nextId());
        task.setOrderId(idLongKey.nextId());
        task.setTaskType(type);
        task.setExecuteTime(new Date(executeAt));
        return task;
    }

    @Test
    public void tasksWaitToBeProcessedFromTheirTime() {
        long now = System.currentTimeMillis();
        // timeout was due a minute ago and refund a second ago; later is due in an hour (3,600,000
        // ms), and autoTake is due but of type 002.
        MobileOrderTask timeout = task("001", now - 60000), later = task("001", now + 3600000), refund = task("003", now - 1000);
        MobileOrderTask autoTake = task("002", now - 1000);
        // insertBatch returns the number of rows written.
        assertEquals(2, taskService.insertBatch(Arrays.asList(timeout, later)));
        assertEquals(1, taskService.insert(refund));
        assertEquals(1, taskService.insertSelective(autoTake));

        // Other due tasks may be in the table, so only membership is checked: both due tasks of
        // the listed types are present, while the future task and the unlisted type are not.
        List<Long> waiting = taskService.selectAllWaitProcess(Arrays.asList("001", "003"), 1, 1000).stream()
                .map(MobileOrderTask::getId).collect(Collectors.toList());
        assertTrue(waiting.containsAll(Arrays.asList(timeout.getId(), refund.getId())));
        assertFalse(waiting.contains(later.getId()) || waiting.contains(autoTake.getId()));
        // With 1 as the last argument one row comes back, so that argument caps the result size.
        assertEquals(1, taskService.selectAllWaitProcess(Arrays.asList("001", "003"), 1, 1).size());
        // An empty type list returns nothing rather than every type.
        assertTrue(taskService.selectAllWaitProcess(Collections.<String>emptyList(), 1, 10).isEmpty());

        // postponed: no longer waiting
        timeout.setExecuteTime(new Date(now + 3600000));
        // Moving the execute time an hour ahead takes the task out of the waiting set.
        assertEquals(1, taskService.updateByPrimaryKeySelective(timeout));
        refund.setOrderId(null);
        assertEquals(1, taskService.updateByPrimaryKey(refund));
        assertNull(taskService.selectByPrimaryKey(refund.getId()).getOrderId());
        assertFalse(taskService.selectAllWaitProcess(Collections.singletonList("001"), 1, 1000).stream()
                .anyMatch(t -> t.getId().equals(timeout.getId())));

        // processed tasks are deleted; a repeated delete finds nothing
        assertEquals(1, taskService.feignDeleteByPrimaryKey(refund.getId()));
        // A repeated delete returns 0, so a caller can tell the row was already gone.
        assertEquals(0, taskService.feignDeleteByPrimaryKey(refund.getId()));
        // Removes the remaining tasks so none stays due for later runs.
        for (MobileOrderTask task : Arrays.asList(timeout, later, autoTake)) {
            assertEquals(1, taskService.deleteByPrimaryKey(task.getId()));
        }
        assertNull(taskService.selectByPrimaryKey(timeout.getId()));
    }

    @Test
    public void refundsAndRefundingOrdersOfAShop() {
        // A fresh shop id keeps the count independent of other refunds in the table.
        String shop = "shop-" + idLongKey.nextId();
        Long o1 = idLongKey.nextId(), o2 = idLongKey.nextId(), o3 = idLongKey.nextId();
        String r1 = UUIDUtil.generateUUID(), r4 = UUIDUtil.generateUUID();
        // applying (0) and refunding (2) refunds of o1, a finished one (100) of o2, an agreed one (550) of o3
        jdbc.update("INSERT INTO mobile_order_refund (refund_id, order_id, shop_id, status) VALUES (?, ?, ?, 0), (?, ?, ?, 2), (?, ?, ?, 100), (?, ?, ?, 550)",
                r1, o1, shop, UUIDUtil.generateUUID(), o1, shop, UUIDUtil.generateUUID(), o2, shop, r4, o3, shop);
        MobileOrderRefund refund = refundService.getByRefundId(r1);
        assertEquals(o1, refund.getOrderId());
        assertEquals(Integer.valueOf(0), refund.getStatus());
        assertNull(refundService.getByRefundId("no-such-refund"));
        // 2 counts orders, not refunds: o1 with statuses 0 and 2 counts once, and o3 with 550
        // counts as well, while o2's finished refund does not. An unknown shop gives 0, not null.
        assertEquals(Integer.valueOf(2), refundService.queryRefundingOrderCountByShopId(shop));
        assertEquals(Integer.valueOf(0), refundService.queryRefundingOrderCountByShopId("no-such-shop"));

        MobileOrderRefund finish = new MobileOrderRefund();
        finish.setRefundId(r4);
        finish.setStatus(100);
        // The selective update sets only the status to 100 and keeps shop_id; o3 then stops
        // counting, leaving o1 alone.
        assertEquals(1, refundService.updateRefundByPrimaryKeySelective(finish));
        assertEquals(shop, refundService.getByRefundId(r4).getShopId());
        assertEquals(Integer.valueOf(1), refundService.queryRefundingOrderCountByShopId(shop));

        MobileOrderRefundLog log = new MobileOrderRefundLog();
        log.setLogId(UUIDUtil.generateUUID());
        log.setRefundId(r4);
        log.setReviser("admin");
        log.setReviserType("1");
        log.setTitle("退款完成");
        log.setReviseContent("已退回原支付账户");
        log.setReviseDate(new Date());
        // The log row is read back by plain SQL, through its refund id r4.
        assertEquals(1, refundService.insertLog(log));
        assertEquals("退款完成", jdbc.queryForObject("SELECT title FROM mobile_order_refund_log WHERE refund_id = ?", String.class, r4));
    }
}
