/*
 * Checks the status-change messages that OrderStatusChangePublishBOBuilder builds from an order
 * and its lines after both are stored and read back, and the order-product entries that
 * OrderProductInfoConvent builds. The order and its lines come from OrderAndLinesTest's static
 * factories, so this test relies on those helpers. Each builder takes the order and its line list
 * and yields the status before and after, a cause, a message id and one product entry per line.
 * The converter combines product, SKU, category and an optional promotion, and fixes which
 * commission, rebate, price and sale type win.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.cloud.mobile.account.api.model.bo.request.OrderStatusChangePublishBO;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.response.mobile.OrderShopDetailResDTO;
import com.eldatia.order.dao.entity.CommodityCategoryV2;
import com.eldatia.order.dao.entity.MallCommodityInfo;
import com.eldatia.order.dao.entity.MallCommoditySku;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;
import com.eldatia.order.dao.entityExt.PromotionProductInfo;
import com.eldatia.order.helper.OrderProductInfoConvent;
import com.eldatia.order.helper.OrderStatusChangePublishBOBuilder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The status-change messages built from stored orders and lines, and the order-product infos
 * built from a product, its SKU, its category and a promotion.
 */
public class OrderMessagesTest extends OrderTestBase {

    @Autowired
    private MobileOrderService orderService;
    @Autowired
    private MobileOrderProductService productService;
    @Autowired
    private IDLongKey idLongKey;

    @Test
    public void statusChangeMessagesFromStoredOrders() {
        // The order and its two lines are saved, then read back by id, so the builders see stored
        // values rather than the objects built in memory.
        Long orderId = idLongKey.nextId();
        orderService.insert(OrderAndLinesTest.order(orderId, "u1", "15"));
        productService.insertBatch(Arrays.asList(OrderAndLinesTest.line(orderId, "sku-1", 1, "10"), OrderAndLinesTest.line(orderId, "sku-2", 1, "5")));
        MobileOrder order = orderService.selectByPrimaryKey(orderId);
        List<MobileOrderProduct> lines = productService.selectByOrderId(orderId);

        // A created order moves from -2 to 0 and carries one product entry per line, which here
        // gives 2.
        OrderStatusChangePublishBO created = OrderStatusChangePublishBOBuilder.buildCreateOrderSuccessfully(order, lines);
        assertEquals("下单成功", created.getOrderStatusChangeCause());
        assertEquals(-2, created.getPreOrderStatus());
        assertEquals(0, created.getPostOrderStatus());
        assertEquals(2, created.getProductInfoList().size());
        // Free take moves a created order from 0 to 50.
        OrderStatusChangePublishBO paid = OrderStatusChangePublishBOBuilder.freeTakeMessage(order, lines);
        assertEquals(0, paid.getPreOrderStatus());
        assertEquals(50, paid.getPostOrderStatus());
        // Each built message gets its own id, even for the same order.
        assertNotEquals(created.getMessageId(), paid.getMessageId());
        // Delivery sets the status to 100.
        OrderStatusChangePublishBO delivered = OrderStatusChangePublishBOBuilder.buildDeliverMessage(order, lines);
        assertEquals(100, delivered.getPostOrderStatus());
        // scan-code delivery and self pickup skip "wait take"
        assertEquals(150, OrderStatusChangePublishBOBuilder.buildDrawDeliverMessage(order, lines).getPostOrderStatus());
        // An empty line list is accepted and yields an empty product list.
        OrderStatusChangePublishBO selfTake = OrderStatusChangePublishBOBuilder.buildSelfTakeMessage(order, lines.subList(0, 0));
        assertEquals("用户自提", selfTake.getOrderStatusChangeCause());
        assertTrue(selfTake.getProductInfoList().isEmpty());
        try {
            // A null line list fails with NullPointerException instead of yielding an empty list.
            OrderStatusChangePublishBOBuilder.buildDeliverMessage(order, null);
            fail("the lines are required");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void orderProductInfoRules() {
        // The product has zero commission and rebate of its own, so the category values apply. The
        // SKU's sell price of 9.90 is the price used when no promotion price is given.
        MallCommodityInfo product = new MallCommodityInfo();
        product.setProductId("p-1");
        product.setProductLogo("product.png");
        product.setCommodityType("1");
        product.setThirdStoreCommission(BigDecimal.ZERO);
        product.setRebate(BigDecimal.ZERO);
        product.setSupplyAttr("1");
        MallCommoditySku sku = new MallCommoditySku();
        sku.setSkuId("s-1");
        sku.setSellPrice(new BigDecimal("9.90"));
        sku.setOriginalPrice(new BigDecimal("6"));
        CommodityCategoryV2 category = new CommodityCategoryV2();
        category.setThirdStoreCommission(new BigDecimal("0.08"));
        category.setRebate(new BigDecimal("0.05"));

        // platform products without own commission or rebate take the category's; no tax rate is zero
        OrderShopDetailResDTO.OrderProduct info = OrderProductInfoConvent.convent(2, "红色", product, sku, category, null);
        // The product's zero commission and rebate give way to the category's 0.08 and 0.05.
        assertEquals(new BigDecimal("0.08"), info.getThirdStoreCommission());
        assertEquals(new BigDecimal("0.05"), info.getRebate());
        assertEquals(BigDecimal.ZERO, info.getTaxRate());
        assertEquals("product.png", info.getProductLogo());
        assertEquals("1", info.getSaleType());
        assertEquals(2, info.getQuantity());
        // shop-supplied products get no commission; a promotion replaces commission and sale type
        product.setCommodityType("3");
        // With commodity type "3", commission is zero even though the category still has 0.08.
        assertEquals(BigDecimal.ZERO, OrderProductInfoConvent.convent(1, "", product, sku, category, null).getThirdStoreCommission());
        PromotionProductInfo promotion = new PromotionProductInfo();
        promotion.setPromotionType(17);
        promotion.setCommission(new BigDecimal("0.1"));
        promotion.setDataJson("{\"platformCommission\":0.02}");
        // Promotion type 17 with commission 0.1 replaces the category's 0.08, and the sale type
        // becomes "17".
        info = OrderProductInfoConvent.convent(1, "", product, sku, category, promotion);
        assertEquals(new BigDecimal("0.1"), info.getThirdStoreCommission());
        assertEquals("17", info.getSaleType());

        // h2h: promotion shares from its data, a positive promotion price wins, disabled warehouse SKUs are off
        info = OrderProductInfoConvent.conventH2H(1, "", product, sku, category, promotion, "shop-1", new BigDecimal("8.80"));
        assertEquals(new BigDecimal("0.02"), info.getPlatformCommission());
        assertEquals(new BigDecimal("8.80"), info.getPrice());
        assertEquals("9", info.getSaleType());
        assertTrue(info.getCanUseTicket() && info.isEnable());
        product.setCommodityType("8");
        sku.setIsEnable("2");
        // Commodity type "8" with SKU enable flag "2" turns the entry off. A zero promotion price
        // is not positive, so the price falls back to 9.90, and without a promotion the sale type
        // is "1".
        info = OrderProductInfoConvent.conventH2H(1, "", product, sku, category, null, "shop-1", BigDecimal.ZERO);
        assertFalse(info.isEnable());
        assertEquals(new BigDecimal("9.90"), info.getPrice());
        assertEquals("1", info.getSaleType());
    }
}
