/*
 * Seeds a category, five products, commission extensions, SKUs and Redis prices, then calls
 * getProductInfos for province 440000. It checks which products come back, each product's lowest
 * pre-sale price, and its earning. Product ids share a nanoTime prefix and the category number is
 * time-derived, so this run's rows are distinct and can be deleted by prefix at the end.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.osys.OsysTestBase;
import com.eldatia.cloud.osys.model.dto.request.GetProductInfosReqDTO;
import com.eldatia.cloud.osys.model.dto.response.GetProductInfosResDTO;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * 客户端商品信息（定时任务也用）：省份所在区域的商品、SKU 最低预售价（省价优先于全国价）、按商品类型的分成收益
 */
public class ProductInfoServiceTest extends OsysTestBase {

    @Autowired
    private ProductInfoService productInfoService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ShardedJedisPool pool;

    /**
     * Replaces the SKU price hash: bookingPrice is the value under test and sellPrice is a fixed
     * 199.
     */
    private void price(ShardedJedis jedis, String key, String bookingPrice) {
        jedis.del(key);
        jedis.hset(key, "bookingPrice", bookingPrice);
        jedis.hset(key, "sellPrice", "199");
    }

    @Test
    public void productInfosOfAProvinceCarryTheLowestPreSalePriceAndTheEarning() {
        String k = String.valueOf(System.nanoTime()), p = "I" + k;
        // A time-derived offset, so repeated runs insert different category numbers.
        int cat = 100000000 + (int) (System.nanoTime() % 800000000);
        jdbc.update("INSERT INTO commodity_category_v2 (unique_no, categoryname, categorylevel, third_store_commission) VALUES (?, '饮料', 3, 10)", String.valueOf(cat));
        // The area codes are NULL, SOUTH, empty, NULL and NORTH; with 440000 mapped to SOUTH, only
        // the NORTH product drops out.
        jdbc.update("INSERT INTO mall_commodity_info (product_id, product_name, product_logo, commodity_type, category_no3, retail_price, area_code) VALUES "
                + "(?, '矿泉水', 'l1', '1', ?, 100, NULL), (?, '果汁', 'l2', '8', ?, 80, 'SOUTH'), (?, '可乐', 'l3', '3', ?, 50, ''), "
                + "(?, '茶饮', 'l4', '6', ?, 30, NULL), (?, '北方啤酒', 'l5', '1', ?, 10, 'NORTH')",
                p + 1, cat, p + 2, cat, p + 3, cat, p + 4, cat, p + 5, cat);
        // 平台直营无商品佣金用分类的10%；仓供只用商品佣金5%；分销入仓的商品佣金12.5%优先于分类
        jdbc.update("INSERT INTO mall_commodity_extend (product_id, third_store_commission) VALUES (?, 0), (?, 5), (?, 12.5)", p + 1, p + 2, p + 4);
        // Product 1 has SKUs a and b, product 2 has c and d, and products 3 to 5 have none.
        jdbc.update("INSERT INTO mall_commodity_sku (sku_code, product_id) VALUES (?, ?), (?, ?), (?, ?), (?, ?)",
                p + "a", p + 1, p + "b", p + 1, p + "c", p + 2, p + "d", p + 2);
        try (ShardedJedis jedis = pool.getResource()) {
            // Maps province 440000 to area SOUTH; this shared key is not removed afterwards.
            jedis.hset("area:provinceBelongAreaCode", "440000", "SOUTH");
            // Price keys are product plus the SKU code, with the province code appended for a
            // provincial price.
            price(jedis, "product" + p + "a440000", "90");
            price(jedis, "product" + p + "a", "85");
            price(jedis, "product" + p + "b", "92");
            price(jedis, "product" + p + "c", "70.5");
        }

        GetProductInfosReqDTO req = new GetProductInfosReqDTO();
        req.setProvinceCode("440000");
        req.setProductIds(Arrays.asList(p + 1, p + 2, p + 3, p + 4, p + 5));
        List<GetProductInfosResDTO> list = productInfoService.getProductInfos(req);
        // toMap throws on a repeated product id, so this also shows each product appears once.
        Map<String, GetProductInfosResDTO> m = list.stream().collect(Collectors.toMap(GetProductInfosResDTO::getProductId, Function.identity()));

        assertEquals(4, list.size());
        assertFalse(m.containsKey(p + 5));
        // SKU a's provincial 90 wins over its national 85 and is below b's 92, giving 90; 85 would
        // mean the national price was used.
        assertEquals(new BigDecimal("90"), m.get(p + 1).getPreSellPrice());
        // 100 × 10% = 10.00.
        assertEquals(new BigDecimal("10.00"), m.get(p + 1).getSaleEarning());
        assertEquals("矿泉水", m.get(p + 1).getProductName());
        // SKU d has no price, so c's 70.5 is the minimum.
        assertEquals(new BigDecimal("70.5"), m.get(p + 2).getPreSellPrice());
        // 80 × 5% = 4.00.
        assertEquals(new BigDecimal("4.00"), m.get(p + 2).getSaleEarning());
        // No SKUs gives no price, and commodity type 3 earns 0.00 although its category has 10
        // percent.
        assertNull(m.get(p + 3).getPreSellPrice());
        assertEquals(new BigDecimal("0.00"), m.get(p + 3).getSaleEarning());
        // 30 × 12.5% = 3.75.
        assertEquals(new BigDecimal("3.75"), m.get(p + 4).getSaleEarning());

        try (ShardedJedis jedis = pool.getResource()) {
            for (String key : new String[]{"a440000", "a", "b", "c"}) {
                jedis.del("product" + p + key);
            }
        }
        jdbc.update("DELETE FROM mall_commodity_sku WHERE product_id LIKE ?", p + "%");
        jdbc.update("DELETE FROM mall_commodity_extend WHERE product_id LIKE ?", p + "%");
        jdbc.update("DELETE FROM mall_commodity_info WHERE product_id LIKE ?", p + "%");
        jdbc.update("DELETE FROM commodity_category_v2 WHERE unique_no = ?", String.valueOf(cat));
    }
}
