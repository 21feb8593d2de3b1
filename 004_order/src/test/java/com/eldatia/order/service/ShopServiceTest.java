/*
 * Seeds cities, shops, users, stock, strategies and notices with JdbcTemplate, then checks the
 * location, shop, wholesale, strategy, freight and notice services against those rows. Every key
 * carries a base-36 nanosecond id, so repeated runs neither collide on keys nor read rows cached
 * by earlier runs. The locations and shopsAndWarehouses tests both call shops() first to build the
 * same fixture. The other tests insert their own rows, either with JDBC or through the services'
 * insert methods.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.enums.MobilePlatformParamEnum;
import com.eldatia.order.dao.entity.MallShopStrategy;
import com.eldatia.order.dao.entity.MobileReceiveAddress;
import com.eldatia.order.dao.entity.WholesaleShopQualification;
import com.eldatia.order.dao.entityExt.MallShopInformationForListCart;
import com.eldatia.order.dao.entityExt.ShopStockInfoExt;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Locations, shops and warehouses, wholesale shops, shop strategies and notices.
 */
public class ShopServiceTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private LocationService locationService;
    @Autowired
    private MallShopInformationService shopService;
    @Autowired
    private WholesaleShopInfoService wholesaleShopInfoService;
    @Autowired
    private WholesaleShopQualificationService qualificationService;
    @Autowired
    private MallShopStrategyService strategyService;
    @Autowired
    private MobileStrategyFreightService freightService;
    @Autowired
    private MerchantNoticeInfoService noticeService;

    /** fresh ids per run: the mappers cache their rows in Redis */
    private final String id = Long.toString(System.nanoTime(), 36);

    /** two cities, a warehouse W1 in city A with its agent sub-warehouse W2 in city B, shops S1 (type 7) and S2 (type 2) of user u */
    private void shops() {
        // City names A<id> and B<id> map to the two province codes read back in locations().
        jdbc.update("INSERT INTO zdshdb_scity (city_code, city_name, provincecode) VALUES (?, ?, '110000'), (?, ?, '120000')",
                "c1" + id, "A" + id, "c2" + id, "B" + id);
        // W1 is type 8, warehouse type 2, phone p<id>, city A. W2 is type 8, warehouse type 6,
        // parent W1, phone q<id>, city B. S1 (type 7) has city X<id>, which has no city row, and
        // S2 (type 2) has an empty city. Both belong to u<id>, and the warehouses share district
        // d<id>.
        jdbc.update("INSERT INTO mall_shop_information (shop_id, user_id, parent_id, phone, city, district_id, shop_type, warehouse_type)"
                        + " VALUES (?, NULL, NULL, ?, ?, ?, 8, 2), (?, NULL, ?, ?, ?, ?, 8, 6), (?, ?, NULL, NULL, ?, NULL, 7, NULL),"
                        + " (?, ?, NULL, NULL, '', NULL, 2, NULL)",
                "w1" + id, "p" + id, "A" + id, "d" + id, "w2" + id, "w1" + id, "q" + id, "B" + id, "d" + id,
                "s1" + id, "u" + id, "X" + id, "s2" + id, "u" + id);
        // u<id> has W1's phone and v<id> has W2's, which the user-based warehouse lookups follow.
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone) VALUES (?, ?), (?, ?)", "u" + id, "p" + id, "v" + id, "q" + id);
    }

    @Test
    public void locations() {
        shops();
        assertEquals("110000", locationService.queryCityInfo("A" + id).getProvincecode());
        assertEquals("120000", locationService.getCityInfo("B" + id).getProvincecode());
        assertEquals("120000", locationService.getProvinceCode("B" + id));
        // A city without a row gives null here, not an empty string.
        assertNull(locationService.getProvinceCode("X" + id));
        // A null address gives an empty string.
        assertEquals("", locationService.getProvinceCode((MobileReceiveAddress) null));
        MobileReceiveAddress address = new MobileReceiveAddress();
        address.setCity("A" + id);
        assertEquals("110000", locationService.getProvinceCode(address));
        // A province code set on the address wins over the one found through its city.
        address.setProvinceCode("310000");
        assertEquals("310000", locationService.getProvinceCode(address));

        MallShopInformationForListCart w2 = shopService.getCartShopInfoByPrimaryKey("w2" + id);
        // With the second argument false the given location is returned unchanged. With it true,
        // W2's city B decides (120000) unless the last argument is also true, which gives an empty
        // string.
        assertEquals("", locationService.getPlatformProductProvinceCode(w2, true, "LOC", true));
        assertEquals("120000", locationService.getPlatformProductProvinceCode(w2, true, "LOC", false));
        assertEquals("LOC", locationService.getPlatformProductProvinceCode(w2, false, "LOC", false));
        // an unknown city falls back to the location's province
        assertEquals("LOC", locationService.getPlatformProductProvinceCode(shopService.getCartShopInfoByPrimaryKey("s1" + id), true, "LOC", false));

        // Both an empty shop id and the SHOP_ID description keep the given location.
        assertEquals("LOC", locationService.getAdvancePreSaleProvince("LOC", ""));
        assertEquals("LOC", locationService.getAdvancePreSaleProvince("LOC", MobilePlatformParamEnum.SHOP_ID.getDesc()));
        // An unknown shop id gives null, unlike the known shops with no usable city below.
        assertNull(locationService.getAdvancePreSaleProvince("LOC", "none" + id));
        // W1 resolves through its city A to 110000.
        assertEquals("110000", locationService.getAdvancePreSaleProvince("LOC", "w1" + id));
        // no city or an unknown city: Guangdong
        assertEquals(LocationService.GUANGDONG_PROVINCE_CODE, locationService.getAdvancePreSaleProvince("LOC", "s2" + id));
        assertEquals(LocationService.GUANGDONG_PROVINCE_CODE, locationService.getAdvancePreSaleProvince("LOC", "s1" + id));

        // W2's own city B gives 120000, and a null shop falls back to the constant.
        assertEquals("120000", locationService.getWarehouseProvince(shopService.selectByPrimaryKey("w2" + id)));
        assertEquals(LocationService.GUANGDONG_PROVINCE_CODE, locationService.getWarehouseProvince(null));
        // The two-argument form takes the city as given: a blank city gives the constant even for
        // W1, whose city is known.
        assertEquals("110000", locationService.getWarehouseProvince("A" + id, "w1" + id));
        assertEquals(LocationService.GUANGDONG_PROVINCE_CODE, locationService.getWarehouseProvince(" ", "w1" + id));
    }

    @Test
    public void shopsAndWarehouses() {
        shops();
        String w1 = "w1" + id, w2 = "w2" + id, s1 = "s1" + id, s2 = "s2" + id;
        // Found by the warehouse's own phone.
        assertEquals(w1, shopService.queryCommonWarehouseByPhone("p" + id).getShopId());
        // an agent sub-warehouse is no common warehouse, but it is the warehouse of its phone's user
        assertNull(shopService.queryCommonWarehouseByPhone("q" + id));
        // Given user v<id>, whose phone q<id> is W2's, the W2 row comes back. u<id> with phone
        // p<id> gives W1.
        assertEquals(w2, shopService.getWarehouseShopInfoByPhone("v" + id).getShopId());
        assertEquals(w1, shopService.getWarehouseShopInfoByPhone("u" + id).getShopId());
        // Only W1 and W2 carry district d<id>.
        assertEquals(2, shopService.queryDistrictAllWarehouse("d" + id).size());
        // S1 is u<id>'s shop whose type 7 is in the list.
        assertEquals(s1, shopService.getZbhhShopIdByUserId("u" + id, Arrays.asList("7", "5")).getShopId());
        assertEquals("u" + id, shopService.getShopInfoByShopId(s1, "7").getUserId());
        // A type mismatch gives null although the shop exists.
        assertNull(shopService.getShopInfoByShopId(s1, "8"));
        assertEquals(s2, shopService.getShopInfoByUserId("u" + id, "2").getShopId());
        // S2 of type 2 answers "2", S1 of type 7 answers "1".
        assertEquals("2", shopService.getTerminal(s2));
        assertEquals("1", shopService.getTerminal(s1));
        // Unknown ids are dropped, three in and two out, and an empty set gives an empty list.
        assertEquals(2, shopService.getMallShopInformationByIds(new HashSet<>(Arrays.asList(w1, s1, "x" + id))).size());
        assertTrue(shopService.getMallShopInformationByIds(Collections.emptySet()).isEmpty());

        MallShopInformationForListCart cart = shopService.getCartShopInfoByPrimaryKey(w2);
        assertEquals(w1, cart.getParentId());
        assertEquals(Integer.valueOf(6), cart.getWarehouseType());
        // The duplicate W1 collapses into one key and the unknown id leaves no entry.
        assertEquals(Collections.singleton(w1), shopService.batchGetCartShopInfoByPrimaryKey(Arrays.asList(w1, w1, "x" + id)).keySet());
        assertEquals(Collections.singletonList(w2), shopService.getSubIdByParentId(w1));
        assertTrue(shopService.getSubIdByParentId("x" + id).isEmpty());
        // A sub-warehouse maps to its parent, and a shop without a parent or an unknown id maps to
        // itself.
        assertEquals(w1, shopService.getSubWarehouseParentShopId(w2));
        assertEquals(w1, shopService.getSubWarehouseParentShopId(w1));
        assertEquals("x" + id, shopService.getSubWarehouseParentShopId("x" + id));

        // stock of W1: k1 (20.00, 5 left), k2 (30.00, none left), k3 (5.00, 3 left)
        jdbc.update("INSERT INTO merchant_shop_stock (shop_id, product_id, sku_id, stock) VALUES (?, 'p1', ?, 5), (?, 'p2', ?, 0), (?, 'p3', ?, 3)",
                w1, "k1" + id, w1, "k2" + id, w1, "k3" + id);
        // Sell prices sit in the SKU table and pair with the stock rows by sku_id.
        jdbc.update("INSERT INTO mall_commodity_sku (sku_code, product_id, sku_id, sell_price) VALUES (?, 'p1', ?, 20), (?, 'p2', ?, 30), (?, 'p3', ?, 5)",
                "kc1" + id, "k1" + id, "kc2" + id, "k2" + id, "kc3" + id, "k3" + id);
        // Only SKUs with stock left and a price above the amount come back, cheapest first. At 10
        // only k1 (20) qualifies, at 1 k3 (5) precedes k1 (20), and k2 never does. A SKU list
        // narrows the result further.
        assertEquals(Arrays.asList("k1" + id), skus(shopService.queryStorageHaveStockProduct(w1, BigDecimal.TEN, null)));
        assertEquals(Arrays.asList("k3" + id, "k1" + id), skus(shopService.queryStorageHaveStockProduct(w1, BigDecimal.ONE, null)));
        assertEquals(Arrays.asList("k3" + id), skus(shopService.queryStorageHaveStockProduct(w1, BigDecimal.ONE, Arrays.asList("k3" + id))));
        // Here the amount is a ceiling: at 25, k1 (20) qualifies and k2 has no stock. At 10, k1's
        // price 20 is over it, so nothing comes back.
        assertEquals(Arrays.asList("k1" + id), skus(shopService.queryStoragePriorityProduct(w1, new BigDecimal("25"), Arrays.asList("k1" + id, "k2" + id))));
        assertTrue(shopService.queryStoragePriorityProduct(w1, BigDecimal.TEN, Arrays.asList("k1" + id)).isEmpty());
    }

    @Test
    public void wholesaleShopsAndQualifications() {
        // ws2 is owned by the id life<id>, which is no mobile user id.
        jdbc.update("INSERT INTO wholesale_shop_info (shop_id, user_id) VALUES (?, ?), (?, ?)", "ws1" + id, "a" + id, "ws2" + id, "life" + id);
        // b<id> carries life user life<id>, and getShopInfo(b) reaches ws2 through it.
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone, life_user_id) VALUES (?, NULL, ?)", "b" + id, "life" + id);
        assertEquals("a" + id, wholesaleShopInfoService.selectByPrimaryKey("ws1" + id).getUserId());
        assertEquals("ws1" + id, wholesaleShopInfoService.getShopInfo("a" + id).getShopId());
        // through the user's life account
        assertEquals("ws2" + id, wholesaleShopInfoService.getShopInfo("b" + id).getShopId());
        // A user with neither a shop nor a life account gives null.
        assertNull(wholesaleShopInfoService.getShopInfo("c" + id));

        WholesaleShopQualification qualification = new WholesaleShopQualification();
        qualification.setShopId("ws1" + id);
        assertNull(qualificationService.selectByPrimaryKey("ws1" + id));
        // Succeeds with only the shop id set.
        assertEquals(1, qualificationService.insertSelective(qualification));
        qualification.setBusinessLicense("L1");
        assertEquals(1, qualificationService.updateByPrimaryKeySelective(qualification));
        assertEquals("L1", qualificationService.selectByPrimaryKey("ws1" + id).getBusinessLicense());
        qualification.setBusinessLicense(null);
        // The full update writes null columns too, so the licence read back is null.
        assertEquals(1, qualificationService.updateByPrimaryKey(qualification));
        assertNull(qualificationService.selectByPrimaryKey("ws1" + id).getBusinessLicense());
        qualification.setShopId("ws2" + id);
        // Same object under a new key, giving a second row for ws2.
        assertEquals(1, qualificationService.insert(qualification));
        assertEquals("ws2" + id, qualificationService.selectByPrimaryKey("ws2" + id).getShopId());
    }

    @Test
    public void strategiesFreightsAndNotices() {
        String shop = "m" + id;
        assertNull(strategyService.selectByPrimaryKey("r1" + id));
        // r1 has no strategy type and r2 has type 2.
        assertEquals(1, strategyService.insert(strategy("r1" + id, shop, null)));
        assertEquals(1, strategyService.insertSelective(strategy("r2" + id, shop, 2)));
        // selectByShopId answers r1, while the freight lookup answers r2, the type 2 row. Once r2
        // becomes type 1 the freight lookup finds nothing.
        assertEquals("r1" + id, strategyService.selectByShopId(shop).getRecId());
        assertEquals("r2" + id, strategyService.selectFreightStrategyByShopId(shop).getRecId());
        // Changes r2's type to 1.
        assertEquals(1, strategyService.updateByPrimaryKeySelective(strategy("r2" + id, null, 1)));
        assertNull(strategyService.selectFreightStrategyByShopId(shop));
        // The full update moves r2 to shop n<id>, as read back below.
        assertEquals(1, strategyService.updateByPrimaryKey(strategy("r2" + id, "n" + id, 2)));
        assertEquals("n" + id, strategyService.selectByPrimaryKey("r2" + id).getShopId());
        assertEquals(1, strategyService.deleteByPrimaryKey("r1" + id));
        assertNull(strategyService.selectByPrimaryKey("r1" + id));

        // Two freight rows for shop m<id> and one for n<id>.
        jdbc.update("INSERT INTO mall_shop_strategy_freight (rec_id, shop_id) VALUES (?, ?), (?, ?), (?, ?)",
                "f1" + id, shop, "f2" + id, shop, "f3" + id, "n" + id);
        assertEquals(2, freightService.selectByShopId(shop).size());

        // n1 and n2 have status 1. n3 has status 0 and the latest time.
        jdbc.update("INSERT INTO merchant_notice_info (notice_id, shop_id, status, create_time) VALUES"
                        + " (?, ?, 1, NOW() - INTERVAL 1 DAY), (?, ?, 1, NOW()), (?, ?, 0, NOW() + INTERVAL 1 DAY)",
                "n1" + id, shop, "n2" + id, shop, "n3" + id, shop);
        // n2 is the newest row with status 1, and the later n3 is passed over for its status.
        assertEquals("n2" + id, noticeService.getBusinessSaidByShopIdwithStatus(shop).getNoticeId());
        // Shop n<id> has no notices, so the lookup gives null.
        assertNull(noticeService.getBusinessSaidByShopIdwithStatus("n" + id));
    }

    /**
     * Keeps the service's order, so the list asserts also check the ordering.
     */
    private static List<String> skus(List<ShopStockInfoExt> stock) {
        return stock.stream().map(ShopStockInfoExt::getSkuId).collect(Collectors.toList());
    }

    /**
     * Sets only key, shop and type, and a null argument leaves that field unset.
     */
    private static MallShopStrategy strategy(String recId, String shopId, Integer type) {
        MallShopStrategy strategy = new MallShopStrategy();
        strategy.setRecId(recId);
        strategy.setShopId(shopId);
        strategy.setStrategyType(type);
        return strategy;
    }
}
