/*
 * Exercises MobileOrderService and MobileOrderProductService against the database: order CRUD,
 * order lines looked up, cancelled and moved between orders, and stock, pre-order and sales
 * figures of a pre-sale activity. Orders and lines are built by the two static helpers and saved
 * through the services, while order status is set with plain SQL. Ids come from IDLongKey and
 * UUIDs, and table-wide statistics are compared with a baseline taken first, so rows from other
 * tests do not change the outcome.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.bo.response.StockUseDetailBO;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;
import com.eldatia.order.dao.entityExt.MobileOrderProductExt;
import com.eldatia.order.helper.bo.MobileOrderProgerssDetailMqVo;
import com.github.pagehelper.Page;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.mybatis.spring.MyBatisSystemException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Orders and order lines: records, lines by order, cancelling a line, shop and storage updates,
 * pre-orders, stock use by SKU and the sales statistics.
 */
public class OrderAndLinesTest extends OrderTestBase {

    @Autowired
    private MobileOrderService orderService;
    @Autowired
    private MobileOrderProductService productService;
    @Autowired
    private IDLongKey idLongKey;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * An order with buyer, pay method 1 and an amount parsed from text, or no amount when it is
     * null; the caller supplies the id.
     */
    static MobileOrder order(Long orderId, String buyerId, String amount) {
        MobileOrder order = new MobileOrder();
        order.setOrderId(orderId);
        order.setBuyerId(buyerId);
        order.setAmount(amount == null ? null : new BigDecimal(amount));
        order.setPayMethod("1");
        return order;
    }

    /**
     * A line of shop-1 with sale type 1 and a UUID rec id; callers change activity, storage or
     * sale type afterwards.
     */
    static MobileOrderProduct line(Long orderId, String skuId, int quantity, String price) {
        MobileOrderProduct line = new MobileOrderProduct();
        line.setRecId(UUIDUtil.generateUUID());
        line.setOrderId(orderId);
        line.setShopId("shop-1");
        line.setSkuId(skuId);
        line.setQuantity(quantity);
        line.setPrice(new BigDecimal(price));
        line.setSaleType("1");
        return line;
    }

    @Test
    public void ordersAreCreatedReadUpdatedAndDeleted() {
        Long a = idLongKey.nextId(), b = idLongKey.nextId(), c = idLongKey.nextId();
        // addBatchOrder returns the row count; the third order keeps a null amount.
        assertEquals(2, orderService.addBatchOrder(Arrays.asList(order(a, "u1", "10.50"), order(b, "u1", "20"))));
        assertEquals(1, orderService.insert(order(c, "u2", null)));
        MobileOrder read = orderService.selectByPrimaryKey(a);
        assertEquals("u1", read.getBuyerId());
        // compareTo, because BigDecimal.equals would also compare the scale of the stored value.
        assertEquals(0, new BigDecimal("10.50").compareTo(read.getAmount()));
        assertNull(orderService.selectByPrimaryKey(c).getAmount());

        // selective update keeps the other columns, full update writes the nulls too
        MobileOrder paid = new MobileOrder();
        paid.setOrderId(a);
        paid.setPayMethod("3");
        paid.setPayDate(new Date());
        assertEquals(1, orderService.updateByPrimaryKeySelective(paid));
        read = orderService.selectByPrimaryKey(a);
        assertEquals("3", read.getPayMethod());
        assertEquals("u1", read.getBuyerId());
        assertEquals(1, orderService.updateByPrimaryKey(paid));
        assertNull(orderService.selectByPrimaryKey(a).getBuyerId());

        MobileOrder selective = order(idLongKey.nextId(), "u3", null);
        selective.setPayMethod(null);
        // The selective insert leaves the unset order status out, and the row comes back with 0.
        assertEquals(1, orderService.insertSelective(selective));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT order_status FROM mobile_order WHERE order_id = ?", Integer.class, selective.getOrderId()));
        try {
            // Reusing id b fails while that row is still stored.
            orderService.insert(order(b, "u9", "1"));
            fail("an order id is stored once");
        } catch (DuplicateKeyException expected) {
        }
        // A second delete of the same id returns 0.
        assertEquals(1, orderService.deleteByPrimaryKey(b));
        assertNull(orderService.selectByPrimaryKey(b));
        assertEquals(0, orderService.deleteByPrimaryKey(b));
    }

    @Test
    public void linesByOrderCancelAndShopAndStorageUpdates() {
        Long o1 = idLongKey.nextId(), o2 = idLongKey.nextId();
        orderService.addBatchOrder(Arrays.asList(order(o1, "u1", "30"), order(o2, "u1", "5")));
        // l1 and l2 belong to o1, l3 to o2, and l1 and l3 share sku-1.
        MobileOrderProduct l1 = line(o1, "sku-1", 1, "10"), l2 = line(o1, "sku-2", 2, "10"), l3 = line(o2, "sku-1", 1, "5");
        assertEquals(2, productService.insertBatch(Arrays.asList(l1, l2)));
        assertEquals(1, productService.insertSelective(l3));

        // Both readers return o1's two lines; the list query covers both orders, and an empty id
        // list gives an empty result.
        assertEquals(2, productService.getMobileOrderProducts(o1).size());
        assertEquals(2, productService.selectByOrderId(o1).size());
        assertEquals(3, productService.selectByOrderIdList(Arrays.asList(o1, o2)).size());
        assertTrue(productService.selectByOrderIdList(Collections.<Long>emptyList()).isEmpty());
        // The lookup by order and SKU returns the single line or null.
        assertEquals(l2.getRecId(), productService.getMobileOrderProduct(o1, "sku-2").getRecId());
        assertNull(productService.getMobileOrderProduct(o1, "sku-9"));

        MobileOrderProduct change = new MobileOrderProduct();
        change.setRecId(l1.getRecId());
        change.setQuantity(3);
        // Only the quantity changes; the SKU stays.
        assertEquals(1, productService.updateByPrimaryKeySelective(change));
        assertEquals(Integer.valueOf(3), productService.selectByPrimaryKey(l1.getRecId()).getQuantity());
        assertEquals("sku-1", productService.selectByPrimaryKey(l1.getRecId()).getSkuId());

        // cancel a line: status 100 (closed) with the reason; an unknown line changes nothing
        assertEquals(1, productService.updateCancelByRecId(l1.getRecId(), "缺货"));
        assertEquals(0, productService.updateCancelByRecId("no-such-line", "缺货"));
        // status is read through Number because the driver picks the Java type of the column.
        Map<String, Object> row = jdbc.queryForMap("SELECT status, remark FROM mobile_order_product WHERE rec_id = ?", l1.getRecId());
        assertEquals(100, ((Number) row.get("status")).intValue());
        assertEquals("缺货", row.get("remark"));

        // Both lines of o1 get storage st-1; updateOrderShopInfo renames the shop on o2's single
        // line and returns that count; an empty rec id list updates nothing.
        assertEquals(2, productService.updateBatchStorageInfo(Arrays.asList(l1.getRecId(), l2.getRecId()), "st-1", "一号仓"));
        assertEquals(Integer.valueOf(1), productService.updateOrderShopInfo("shop-2", "二号店", Collections.singletonList(o2)));
        assertEquals(0, productService.updateBatchStorageInfo(Collections.<String>emptyList(), "st-1", "一号仓"));
        assertEquals("一号仓", jdbc.queryForObject("SELECT storage_name FROM mobile_order_product WHERE rec_id = ?", String.class, l2.getRecId()));
        assertEquals("二号店", jdbc.queryForObject("SELECT shop_name FROM mobile_order_product WHERE rec_id = ?", String.class, l3.getRecId()));
        assertEquals("st-1", productService.selectByPrimaryKey(l2.getRecId()).getStorageId());

        // exchange: the line moves to the new order
        assertEquals(1, productService.updateProductStorageInfo(new MobileOrderProgerssDetailMqVo(), Collections.singletonList(l3.getRecId()), o1));
        // o1 now holds l1, l2 and the moved l3.
        assertEquals(3, productService.selectByOrderId(o1).size());

        // full update writes nulls; a second line of the same SKU breaks the single-line lookup
        change.setOrderId(o1);
        // change carries only rec id, quantity and o1, so the full update keeps l1 under o1 but
        // clears its SKU.
        assertEquals(1, productService.updateByPrimaryKey(change));
        assertNull(productService.selectByPrimaryKey(l1.getRecId()).getSkuId());
        // A second sku-2 line in o1 makes the single-row lookup find two rows, which MyBatis
        // reports as MyBatisSystemException.
        productService.insert(line(o1, "sku-2", 1, "10"));
        try {
            productService.getMobileOrderProduct(o1, "sku-2");
            fail("two lines of one SKU");
        } catch (MyBatisSystemException expected) {
        }
        assertEquals(1, productService.deleteByPrimaryKey(l1.getRecId()));
        assertNull(productService.selectByPrimaryKey(l1.getRecId()));
    }

    @Test
    public void preOrdersStockUseAndSalesStatistics() {
        // Keys derived from one fresh id keep activity, SKU and storage unique to this run.
        String activity = "act-" + idLongKey.nextId(), sku = "sku-" + activity, storage = "st-" + activity;
        Long waiting = idLongKey.nextId(), paid = idLongKey.nextId(), closed = idLongKey.nextId();
        // The baseline of sale type 200 is taken before inserting, so only the increase is checked
        // later.
        MobileOrderProductExt total = productService.getOrderTotalSalesStatistics("200");
        for (Long orderId : Arrays.asList(waiting, paid, closed)) {
            MobileOrder order = order(orderId, "u1", "10");
            // Only the waiting order has no pay date.
            order.setPayDate(orderId.equals(waiting) ? null : new Date());
            orderService.insert(order);
            // Each line holds 2 pieces at 5.25 of the activity, with sale type 200, in this run's
            // storage.
            MobileOrderProduct line = line(orderId, sku, 2, "5.25");
            line.setActivityId(activity);
            line.setStorageId(storage);
            line.setSaleType("200");
            productService.insert(line);
        }
        // Statuses are set after insert: paid 50, closed 200, while waiting keeps the status it
        // was stored with.
        jdbc.update("UPDATE mobile_order SET order_status = 50 WHERE order_id = ?", paid);
        jdbc.update("UPDATE mobile_order SET order_status = 200 WHERE order_id = ?", closed);

        // stock held by pre-sale lines whose order still waits for payment
        List<StockUseDetailBO> uses = productService.queryStockUseBySku(storage, sku);
        // Only the waiting order holds stock, with its 2 pieces; another storage finds nothing.
        assertEquals(1, uses.size());
        assertEquals(waiting, uses.get(0).getOrderId());
        assertEquals(Integer.valueOf(2), uses.get(0).getQuantity());
        assertTrue(productService.queryStockUseBySku("other", sku).isEmpty());

        // Page 1 of size 2: the PageHelper Page still reports all three orders as its total, the
        // closed one included.
        List<MobileOrder> preOrders = productService.queryPreOrder(activity, sku, 1, 2);
        assertEquals(2, preOrders.size());
        assertEquals(3, ((Page<MobileOrder>) preOrders).getTotal());

        // closed orders are not counted
        MobileOrderProductExt query = new MobileOrderProductExt();
        query.setActivityId(activity);
        // Two orders, waiting and paid, of 2 pieces each: skuQTY 4, amount 2 × 2 × 5.25 = 21.
        MobileOrderProductExt sales = productService.selectOrderCountAndSkuQTYByConditon(query);
        assertEquals(Integer.valueOf(2), sales.getOrderCount());
        assertEquals(Integer.valueOf(4), sales.getSkuQTY());
        assertEquals(Integer.valueOf(21), sales.getAmount());
        MobileOrderProductExt after = productService.getOrderTotalSalesStatistics("200");
        // The table-wide figure rises by the same two orders.
        assertEquals(total.getOrderCount() + 2, after.getOrderCount().intValue());

        query.setOrderStatus(50);
        // Filtering on status 50 leaves the paid order only.
        Page<MobileOrderProduct> page = productService.selectPromotionOrdersByPage(query, 1, 10);
        assertEquals(1, page.getTotal());
        assertEquals(paid, page.get(0).getOrderId());
        try {
            // A null page number throws NullPointerException rather than defaulting.
            productService.selectPromotionOrdersByPage(query, null, 10);
            fail("pageNum is required");
        } catch (NullPointerException expected) {
        }

        // activity sales count paid orders only; the single-activity figure counts the time range
        List<MobileOrderProductExt> byActivity = productService.getActivityOrderSalesStatisticsList(new String[]{activity, "no-activity"}, "200");
        // Only paid orders count, so the single entry has one order, and the unknown activity gets
        // no entry at all.
        assertEquals(1, byActivity.size());
        assertEquals(activity, byActivity.get(0).getActivityId());
        assertEquals(Integer.valueOf(1), byActivity.get(0).getOrderCount());
        Date now = new Date();
        // Within an hour either side of now both the waiting and the paid order count, so the
        // range does not hinge on the pay date the waiting order lacks; a window ending an hour
        // ago holds none.
        MobileOrderProductExt inRange = productService.getActivityOrderSalesStatistics(activity, "200", new Date(now.getTime() - 3600000), new Date(now.getTime() + 3600000));
        assertEquals(Integer.valueOf(2), inRange.getOrderCount());
        MobileOrderProductExt before = productService.getActivityOrderSalesStatistics(activity, "200", new Date(0), new Date(now.getTime() - 3600000));
        assertEquals(Integer.valueOf(0), before.getOrderCount());
    }
}
