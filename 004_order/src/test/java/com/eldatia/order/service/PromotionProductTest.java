/*
 * Integration tests of the promotion lookups. Each test writes promotion_info and
 * promotion_product rows through JdbcTemplate, calls the injected services and compares the
 * promotion type, source or commission they return. The activity and product helpers build the
 * rows, and hoursFromNow places each time window around the clock at insert, so whether a row
 * counts as running is decided by when the test runs. The cache test reads Redis through the
 * ShardedJedisPool and removes a key through CacheHandler to show when a cached lookup reloads.
 * The remote and turntable checks use fixed ids such as W9001 and P8001 that name records in
 * data.json rather than table rows.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.promotion.model.dto.promotion.GetCloudShopPriceReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetPromotionProductDataReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetPromotionProductDataResDTO;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.enums.MobilePlatformParamEnum;
import com.eldatia.order.dao.entityExt.GetPromotionProdBO;
import com.eldatia.order.dao.entityExt.PromotionProductInfo;
import com.eldatia.order.vo.FreeTakeActivityDetails;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.jarvis.cache.CacheHandler;
import com.jarvis.cache.to.CacheKeyTO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Promotion products: promotions and their activities written into promotion_info and
 * promotion_product; the promotion stand-in answers from "warehousePromotions", "cloudShopPrices",
 * "freeInviteOrders", "orderShares", "turntableActivities" and "turntablePrizes" of stubs/services/data.json.
 */
public class PromotionProductTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CacheHandler cacheHandler;
    @Autowired
    private ShardedJedisPool pool;
    @Autowired
    private PromotionProductService promotionService;
    @Autowired
    private SlyderAdventuresPromotionService turntableService;
    @Autowired
    private SlyderAdventuresReceiveLogService receiveLogService;
    @Autowired
    private MerchantActiveProductService merchantProductService;

    /**
     * Base 36 of nanoTime gives each test instance a short suffix for its activity, shop and SKU
     * ids, so its rows are kept apart from rows that other tests or earlier runs left behind.
     * Nothing in this class deletes the promotion rows.
     */
    private final String id = Long.toString(System.nanoTime(), 36);

    /**
     * Writes a promotion header that ends 48 hours from now. Its data_json holds the promotion id,
     * so the test can compare getGrouponPromotionInfo against a string it knows.
     */
    private void activity(String promotionId, int type, int status) {
        jdbc.update("INSERT INTO promotion_info (promotion_id, promotion_type, status, end_time, data_json) VALUES (?, ?, ?, ?, ?)",
                promotionId, type, status, hoursFromNow(48), "{\"adsPic\":\"" + promotionId + "\"}");
    }

    /** A product row of the activity, running from hours ago to hours from now. */
    private void product(String activityId, String productId, String skuId, Integer belongTo, String shopId, String commission,
                         int fromHours, int toHours) {
        // Every row gets order_limit 5 and people_limit 10, which the groupon limit assertions
        // expect. The commission is passed as a string so that the decimal stored is exact.
        jdbc.update("INSERT INTO promotion_product (activity_id, product_id, sku_id, belong_to, shop_id, commission, start_time, end_time,"
                        + " order_limit, people_limit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 5, 10)", activityId, productId, skuId, belongTo, shopId,
                new BigDecimal(commission), hoursFromNow(fromHours), hoursFromNow(toHours));
    }

    private static Timestamp hoursFromNow(int hours) {
        // The L suffix makes the multiplication long. In int arithmetic, 597 hours would already
        // overflow: 597 × 3,600,000 is 2,149,200,000, which is more than Integer.MAX_VALUE.
        return new Timestamp(System.currentTimeMillis() + hours * 3_600_000L);
    }

    private static String commission(PromotionProductInfo info) {
        // stripTrailingZeros lets a DECIMAL read back as 0.100 compare equal to "0.1".
        // toPlainString keeps a value such as 10 from printing as 1E+1. A null lookup maps to
        // null, so absent results can be compared in the same way.
        return info == null ? null : info.getCommission().stripTrailingZeros().toPlainString();
    }

    @Test
    public void grouponAndFreeTakeActivities() {
        String g = "g" + id, paused = "h" + id, free = "f" + id;
        // Two groupon activities of type 17 (one with status 0, one with status 4) and one
        // activity of type 19 that the free-take lookup uses.
        activity(g, 17, 0);
        activity(paused, 17, 4);
        activity(free, 19, 0);
        // Belongs to source 2 and has a shop, and runs from an hour ago until 24 hours from now.
        product(g, "P1", "S1", 2, "W" + id, "0.1", -1, 24);
        product(paused, "P1", "S1", 1, null, "0.2", -1, 24);
        // With the limit columns nulled, the paused activity shows that the limit getters answer 0
        // instead of null.
        jdbc.update("UPDATE promotion_product SET order_limit = NULL, people_limit = NULL WHERE activity_id = ?", paused);
        product(free, "P2", "S2", 1, null, "0", -1, 24);

        PromotionProductInfo groupon = promotionService.getGrouponPromotion(g, "any", "P1");
        assertEquals(Arrays.asList(17, 2, "0.1"), Arrays.asList(groupon.getPromotionType(), groupon.getBelongTo(), commission(groupon)));
        assertNull(promotionService.getGrouponPromotion(g, null, "P2"));
        assertEquals("{\"adsPic\":\"" + g + "\"}", promotionService.getGrouponPromotionInfo(g, null).getDataJson());
        // The activity exists, but it has type 19, so the groupon info lookup finds nothing for
        // it.
        assertNull(promotionService.getGrouponPromotionInfo(free, null));
        // limits; none set or no such product reads as 0
        assertEquals(Arrays.asList(5, 10, 0, 0, 0), Arrays.asList(promotionService.getGrouponOrderLimit(g, null, "P1"),
                promotionService.getGrouponOrderPeopleLimit(g, null, "P1"), promotionService.getGrouponOrderLimit(paused, null, "P1"),
                promotionService.getGrouponOrderPeopleLimit(paused, null, "P1"), promotionService.getGrouponOrderPeopleLimit(g, null, "P9")));
        // the product's source among the given ones
        assertTrue(promotionService.grouponShopTypeMatch(g, "P1", Arrays.asList(2, 3)));
        // The paused row belongs to source 1, which is not in the given list [2, 3].
        assertFalse(promotionService.grouponShopTypeMatch(paused, "P1", Arrays.asList(2, 3)));
        assertFalse(promotionService.grouponShopTypeMatch(g, "P9", Arrays.asList(2, 3)));
        // The unknown id is left out of the map, and each status comes back as a string.
        assertEquals(ImmutableMap.of(g, "0", paused, "4"), promotionService.getPromotionStatus(ImmutableSet.of(g, paused, "none" + id)));
        assertTrue(promotionService.getPromotionStatus(Collections.<String>emptySet()).isEmpty());

        // free take by activity, product and sale type
        assertEquals(Integer.valueOf(19), promotionService.getFreeTake(free, "P2", "19").getPromotionType());
        // The same activity and product, but with another sale type, finds no free-take row.
        assertNull(promotionService.getFreeTake(free, "P2", "21"));
    }

    @Test
    public void runningPromotionsAndCaches() throws Exception {
        String toPrice = "t" + id, burst = "b" + id, pre = "p" + id, newUser = "n" + id, shop = "W" + id, sku = "K" + id;
        activity(toPrice, 16, 0);
        activity(burst, 18, 0);
        activity(pre, 3, 0);
        activity(newUser, 20, 0);
        // Two running to-price rows for the same SKU: the platform row (source 1, no shop) with
        // 0.05 and the shop's row with 0.06.
        product(toPrice, "P" + id, sku, 1, null, "0.05", -2, 2);
        product(toPrice, "P" + id, sku, 2, shop, "0.06", -2, 2);
        // ended, not yet begun; of the running ones the latest begun counts
        product(toPrice, "P" + id, sku, 2, "X" + id, "0.07", -5, -1);
        // This burst row for shop X begins an hour from now, so at 135 X still has no burst.
        product(burst, "P" + id, sku, 2, "X" + id, "0.08", 1, 5);
        product(burst, "P" + id, sku, 2, shop, "0.09", -1, 2);
        product(pre, "P" + id, sku, 1, null, "0.11", -3, 2);
        product(newUser, "N" + id, sku, 1, null, "0.12", -2, 2);

        assertEquals("0.05", commission(promotionService.getToPriceInfo(sku, null)));
        assertEquals("0.06", commission(promotionService.getToPriceInfo(sku, shop)));
        assertNull(promotionService.getToPriceInfo(sku, "X" + id));
        assertEquals("0.09", commission(promotionService.getBurstInfo(sku, shop)));
        assertNull(promotionService.getBurstInfo(sku, "X" + id));
        // Every burst row has a shop, so a lookup without a shop finds none.
        assertNull(promotionService.getBurstInfo(sku, null));
        // any running promotion of the product; the platform's own shop counts as no shop
        assertEquals(Integer.valueOf(18), promotionService.getPromotionProduct("P" + id, 2, shop).getPromotionType());
        // The platform's shop id matches the source-1 rows. The to-price row began at −2 hours and
        // the pre-order row at −3 hours, so the to-price commission 0.05 wins.
        assertEquals("0.05", commission(promotionService.getPromotionProduct("P" + id, 1, MobilePlatformParamEnum.SHOP_ID.getDesc())));
        // Both of shop X's rows are outside their windows: one has ended and one has not yet
        // begun.
        assertNull(promotionService.getPromotionProduct("P" + id, 2, "X" + id));
        assertEquals("0.11", commission(promotionService.getPreOrderPromotionProduct("P" + id, sku)));
        assertEquals("0.12", commission(promotionService.getNewUser("N" + id, sku)));
        // The new-user row is on product N, so product P finds none.
        assertNull(promotionService.getNewUser("P" + id, sku));

        // the cached lookups keep their answer in Redis until the key goes; pre-orders without one drop out
        assertEquals("0.06", commission(promotionService.getToPriceInfoCached(sku, shop)));
        assertEquals("0.09", commission(promotionService.getBurstInfoCached(sku, shop)));
        jdbc.update("UPDATE promotion_product SET commission = commission * 2 WHERE sku_id = ?", sku);
        assertEquals("0.06", commission(promotionService.getToPriceInfoCached(sku, shop)));
        // After the doubling, the uncached lookup sees 0.12 while both cached lookups still answer
        // with the old values.
        assertEquals("0.12", commission(promotionService.getToPriceInfo(sku, shop)));
        assertEquals("0.09", commission(promotionService.getBurstInfoCached(sku, shop)));
        // The cache key is "promotion_tp_" followed by the SKU and the shop. The full Redis key
        // also carries the namespace from the auto-load config.
        String key = "promotion_tp_" + sku + "_" + shop;
        try (ShardedJedis jedis = pool.getResource()) {
            assertTrue(jedis.exists(new CacheKeyTO(cacheHandler.getAutoLoadConfig().getNamespace(), key, null).getCacheKey()));
        }
        // Once the entry is deleted, the next cached call reloads from the table and picks up the
        // doubled 0.12.
        cacheHandler.delete(new CacheKeyTO(cacheHandler.getAutoLoadConfig().getNamespace(), key, null));
        assertEquals("0.12", commission(promotionService.getToPriceInfoCached(sku, shop)));
        GetPromotionProdBO found = new GetPromotionProdBO(), missing = new GetPromotionProdBO();
        found.setProductId("P" + id);
        found.setSkuId(sku);
        missing.setProductId("N" + id);
        missing.setSkuId(sku);
        // The pre-order row's 0.11 was doubled to 0.22. The N product has only a new-user row, so
        // that request is left out of the result instead of mapping to null.
        assertEquals(Arrays.asList("0.22"), promotionService.batchGetPreOrderPromotionProduct(Arrays.asList(found, missing)).stream()
                .map(PromotionProductTest::commission).collect(Collectors.toList()));
        assertTrue(promotionService.batchGetPreOrderPromotionProduct(null).isEmpty());
    }

    @Test
    public void remotePromotionCalls() {
        // warehouse promotions by the province of the warehouse's city; a city without record gives none
        jdbc.update("INSERT INTO zdshdb_scity (city_code, city_name, provincecode) VALUES (?, ?, '440000')", "c" + id, "广" + id);
        // W9001 is in the city that has a province record. The Y shop's city has no zdshdb_scity
        // row, so no province can be found for it.
        jdbc.update("INSERT INTO mall_shop_information (shop_id, city, warehouse_type) VALUES (?, ?, 4), (?, ?, 4)",
                "W9001", "广" + id, "Y" + id, "无" + id);
        // W9001 is a fixed id, unlike the suffixed ones, so the finally block removes both shop
        // rows even when an assertion fails.
        try {
            GetPromotionProductDataResDTO pre = promotionService.getNewWarehousePreOrderPromotionProduct("W9001", "P8001", "K8001");
            assertEquals(Arrays.asList("W9001", 14, "39.9"), Arrays.asList(pre.getShopId(), pre.getPromotionType(), pre.getPromotionPrice().toPlainString()));
            // No pre-order record for this product and SKU, so the result is null.
            assertNull(promotionService.getNewWarehousePreOrderPromotionProduct("W9001", "P8002", "K8002"));
            assertNull(promotionService.getNewWarehousePreOrderPromotionProduct("Y" + id, "P8001", "K8001"));
        } finally {
            jdbc.update("DELETE FROM mall_shop_information WHERE shop_id IN ('W9001', ?)", "Y" + id);
        }
        // A single wholesale request (promotion type 11) for one shop product. The reply carries
        // the minimum order quantity.
        GetPromotionProductDataReqDTO req = new GetPromotionProductDataReqDTO();
        GetPromotionProductDataReqDTO.ProductInfo info = new GetPromotionProductDataReqDTO.ProductInfo();
        info.setShopId("W9001");
        info.setProductId("P8002");
        info.setPromotionType(11);
        req.setProductInfos(Collections.singletonList(info));
        List<GetPromotionProductDataResDTO> wholesale = promotionService.getPromotionProductData(req);
        assertEquals(Arrays.asList(1, 10), Arrays.asList(wholesale.size(), wholesale.get(0).getMoq()));

        GetCloudShopPriceReqDTO price = new GetCloudShopPriceReqDTO();
        price.set("shopId", "SH2");
        price.set("skuId", "K8001");
        // A delta of 0 asks for the exact price that was recorded.
        assertEquals(46.5, ((Number) promotionService.getCloudShopPrice(price).get("cloudShopPrice")).doubleValue(), 0);
        price.set("skuId", "K8002");
        assertNull(promotionService.getCloudShopPrice(price));

        // free-invite status and shares; an unknown order fails or gives nothing
        assertEquals(Integer.valueOf(1), promotionService.getFreeTakeStatus(970001L, "21"));
        try {
            promotionService.getFreeTakeStatus(970001L, "19");
            fail();
        } catch (BusinessException e) {
            assertEquals("网络开小差了!请稍后重试", e.getMessage());
        }
        // MU5001 has one invite left, two already made and a head logo URL. MU5002 gets all zeros
        // and no logos.
        FreeTakeActivityDetails details = promotionService.getFreeTakeDetails("MU5001", 970101L);
        assertEquals(Arrays.asList(1, 2, "http://127.0.0.1:9100/files/logo/mu5002.png"),
                Arrays.asList(details.getLeftToInvited(), details.getAlreadyInvited(), details.getHeadLogos().get(0)));
        details = promotionService.getFreeTakeDetails("MU5002", 970101L);
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(details.getLeftToInvited(), details.getAlreadyInvited(), details.getHeadLogos().size()));

        // turntables: the running activity, prize SKUs by priority
        assertEquals("TA9001", turntableService.storageInActivity("W9001").get("activityId"));
        assertNull(turntableService.storageInActivity("W9002"));
        // The prize SKUs come back in priority order. A warehouse without a running turntable
        // gives null, not an empty list.
        assertEquals(Arrays.asList("K8001", "K8003"), turntableService.getStoragePrioritySku("W9001"));
        assertNull(turntableService.getStoragePrioritySku("W9002"));
    }

    @Test
    public void receiveLogsAndMerchantActivityProducts() {
        // nanoTime serves as a luck order id that is unlikely to exist already, and the id one
        // above it at 225 has no log.
        long luckOrder = System.nanoTime();
        jdbc.update("INSERT INTO slyder_adventures_receive_log (log_id, luck_order_id, user_id, sku_id) VALUES (?, ?, 'MU5001', 'K8003')",
                "l" + id, luckOrder);
        assertEquals("K8003", receiveLogService.selectByOrderId(luckOrder).getSkuId());
        assertNull(receiveLogService.selectByOrderId(luckOrder + 1));
        jdbc.update("INSERT INTO merchant_activity_product (rec_id, activity_id, shop_id, product_id, sku_id, activity_price)"
                + " VALUES (?, 'MA1', ?, 'P8001', 'K8001', 9.9)", "m" + id, "S" + id);
        // BigDecimal.equals also compares scale, so the expected value is written as 9.90, which
        // is the form the stored price reads back in.
        assertEquals(new BigDecimal("9.90"), merchantProductService.selectProduct("S" + id, "P8001", "K8001").getActivityPrice());
        assertNull(merchantProductService.selectProduct("S" + id, "P8001", "K8002"));
    }
}
