/*
 * Integration test that seeds a category, two products with SKUs, province region mappings and
 * Redis prices, then uploads stale province pages and runs syncProductInfo. It polls the written
 * files until the sync has rewritten them. page builds a one-floor page, wares reads it back from
 * the local upload directory, and check compares one ware's fields. All ids share a nanoTime
 * prefix so cleanup can delete them with LIKE. The test runs against the real Spring context,
 * database and Redis pool.
 */
package com.eldatia.cloud.osys.job.scheduled;

import com.alibaba.fastjson.JSON;
import com.eldatia.cloud.common.core.service.QiNiuUploadService;
import com.eldatia.cloud.osys.job.OSystemJobApplication;
import com.eldatia.cloud.osys.job.vo.ActivityBeanData;
import com.eldatia.cloud.osys.job.vo.ProductBean;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 集市商品同步（任务的上下文，页面在七牛上传目录，由 stubs/services 的 /files/ 提供）：各省页面的商品图标、名称、价格、分润按该省更新；
 * 缺少页面的省份记 "no Data" 且不生成页面
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = OSystemJobApplication.class)
public class SyncMarketProductTaskTest {

    /**
     * Captures console output so the test can look for the no Data log line for 130000.
     */
    @Rule
    public OutputCapture out = new OutputCapture();
    @Autowired
    private SyncMarketProductTask task;
    @Autowired
    private QiNiuUploadService qiNiuUploadService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ShardedJedisPool pool;
    @Value("${qiniu.local-path}")
    private String localPath;

    /**
     * Every ware starts with stale values, and monthlySales 7 is never expected to change.
     */
    private static String ware(String productId) {
        return "{\"productId\":\"" + productId + "\",\"productName\":\"旧\",\"productIcon\":\"old\",\"productPrice\":1,\"saleEarning\":0,\"monthlySales\":7}";
    }

    private void page(String code, String... productIds) throws Exception {
        String key = "zos/test/" + code + ".json", wares = String.join(",", Arrays.stream(productIds).map(SyncMarketProductTaskTest::ware).toArray(String[]::new));
        // The page is uploaded through QiNiuUploadService under the same key the task reads, with
        // all wares in one floor.
        qiNiuUploadService.initToken(key).uploadSamePath(("{\"data\":{\"floorList\":[{\"waresList\":[" + wares + "]}]}}").getBytes(StandardCharsets.UTF_8), key);
    }

    /**
     * Reads the page from qiniu.local-path. A missing, half-written or unparsable file makes it
     * return null, so the polling loop simply retries.
     */
    private List<ProductBean> wares(String code) {
        try {
            return JSON.parseObject(new String(Files.readAllBytes(Paths.get(localPath, "zos/test/" + code + ".json")), StandardCharsets.UTF_8), ActivityBeanData.class)
                    .getData().getFloorList().get(0).getWaresList();
        } catch (Exception e) {
            return null;
        }
    }

    private static void check(ProductBean w, String icon, String name, String price, String earning) {
        assertEquals(icon, w.getProductIcon());
        assertEquals(name, w.getProductName());
        // compareTo ignores scale, so 90 and 90.00 count as equal where BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal(price).compareTo(w.getProductPrice()));
        assertEquals(0, new BigDecimal(earning).compareTo(w.getSaleEarning()));
        assertEquals(7, w.getMonthlySales());
    }

    @Test
    public void syncFillsEachProvincePageWithItsProductsAndLeavesAMissingPageAlone() throws Exception {
        // The nanoTime prefix keeps each run's product and SKU ids unique.
        String p = "J" + System.nanoTime();
        int cat = 100000000 + (int) (System.nanoTime() % 800000000);
        // The commission of 10 on this level-3 category drives every expected earning as 10% of
        // the retail price.
        jdbc.update("INSERT INTO commodity_category_v2 (unique_no, categoryname, categorylevel, third_store_commission) VALUES (?, '饮料', 3, 10)", String.valueOf(cat));
        // Product 1 has no area code, so it belongs to every province, while product 2 is limited
        // to NORTH.
        jdbc.update("INSERT INTO mall_commodity_info (product_id, product_name, product_logo, commodity_type, category_no3, retail_price, area_code) VALUES "
                + "(?, '矿泉水', 'l1', '1', ?, 100, NULL), (?, '北方啤酒', 'l2', '1', ?, 50, 'NORTH')", p + 1, cat, p + 2, cat);
        jdbc.update("INSERT INTO mall_commodity_sku (sku_code, product_id) VALUES (?, ?), (?, ?)", p + "a", p + 1, p + "b", p + 2);
        try (ShardedJedis jedis = pool.getResource()) {
            jedis.hset("area:provinceBelongAreaCode", "110000", "NORTH");
            jedis.hset("area:provinceBelongAreaCode", "120000", "EAST");
            // SKU a of product 1 has a province price of 90 for 110000 and a national price of 85.
            // SKU b of product 2 has only a national price of 40.
            jedis.hset("product" + p + "a110000", "bookingPrice", "90");
            jedis.hset("product" + p + "a", "bookingPrice", "85");
            jedis.hset("product" + p + "b", "bookingPrice", "40");
        }
        // Product 3 exists only on the page and never in the database, so its ware must stay
        // stale.
        page("110000", p + 1, p + 2, p + 3);
        page("120000", p + 1, p + 2);
        Path missing = Paths.get(localPath, "zos/test/130000.json");
        // With no page for 130000, the task must log no Data and create nothing.
        Files.deleteIfExists(missing);

        task.syncProductInfo();
        List<ProductBean> beijing = null, tianjin = null;
        // Results may appear after syncProductInfo returns, so the loop polls every 200 ms for up
        // to 30 seconds until both pages are rewritten and the log line appears.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(200)) {
            beijing = wares("110000");
            tianjin = wares("120000");
            if (beijing != null && tianjin != null && "l1".equals(beijing.get(0).getProductIcon()) && "l2".equals(beijing.get(1).getProductIcon())
                    && "l1".equals(tianjin.get(0).getProductIcon()) && out.toString().contains("provinceCode = 130000 no Data")) {
                break;
            }
        }
        // 北京：省价优先于全国价，分润为分类佣金 10%；无商品信息的保持原样
        check(beijing.get(0), "l1", "矿泉水", "90", "10");
        // Earnings use the retail price, not the booking price: 50 × 10% = 5 here, and 100 × 10% =
        // 10 above rather than 9 from the price 90.
        check(beijing.get(1), "l2", "北方啤酒", "40", "5");
        check(beijing.get(2), "old", "旧", "1", "0");
        // 天津：全国价；不属于该省区域的商品保持原样
        check(tianjin.get(0), "l1", "矿泉水", "85", "10");
        check(tianjin.get(1), "old", "旧", "1", "0");
        assertTrue(out.toString().contains("provinceCode = 130000 no Data"));
        assertFalse(Files.exists(missing));

        // Cleanup removes the three price keys, the rows by prefix, the category and both pages.
        try (ShardedJedis jedis = pool.getResource()) {
            for (String key : new String[]{"a110000", "a", "b"}) {
                jedis.del("product" + p + key);
            }
        }
        jdbc.update("DELETE FROM mall_commodity_sku WHERE product_id LIKE ?", p + "%");
        jdbc.update("DELETE FROM mall_commodity_info WHERE product_id LIKE ?", p + "%");
        jdbc.update("DELETE FROM commodity_category_v2 WHERE unique_no = ?", String.valueOf(cat));
        Files.deleteIfExists(Paths.get(localPath, "zos/test/110000.json"));
        Files.deleteIfExists(Paths.get(localPath, "zos/test/120000.json"));
    }
}
