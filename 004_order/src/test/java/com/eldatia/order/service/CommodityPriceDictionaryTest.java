/*
 * Checks commodity, SKU, category and supplier lookups, remote price and supermarket rules, and
 * dictionary reads that go through a cache. Tests that depend on dictionary rows insert them with
 * JdbcTemplate and then call evict on the matching cache key, so the service reads the new rows
 * instead of an earlier cached answer. A finally block deletes those rows and evicts again, so
 * later tests see the state they expect. The id suffix makes keys such as "none" + id miss for
 * certain, and keeps supplier rows and Redis hash fields from clashing between runs.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.commodity.model.CommodityPriceVo;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.enums.DictionaryEnum;
import com.eldatia.order.api.module.enums.MobileShopTypeEnum;
import com.eldatia.order.dao.entity.CommodityCategoryV2;
import com.eldatia.order.dao.entity.CommoditySupplier;
import com.eldatia.order.dao.entity.MallCommodityInfo;
import com.eldatia.order.dao.entity.MallCommoditySku;
import com.eldatia.order.dao.entityExt.MallCommoditySkuForListCart;
import com.google.common.collect.ImmutableMap;
import com.jarvis.cache.CacheHandler;
import com.jarvis.cache.to.CacheKeyTO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Commodities, SKUs, categories and suppliers; prices and supermarket rules; the dictionary.
 * The commodity and search stand-ins answer from the records "commodities", "commoditySkus", "categories", "prices"
 * and "commodityTags" of stubs/services/data.json.
 */
public class CommodityPriceDictionaryTest extends OrderTestBase {

    /**
     * Writes and deletes system_dictionary rows directly, without going through the services, so
     * cached answers can go stale until evict is called.
     */
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Used only by evict, to drop cached dictionary entries by key.
     */
    @Autowired
    private CacheHandler cacheHandler;
    /**
     * Redis access for the province-to-area hash read by isSuperMarketDueToGreatProvince.
     */
    @Autowired
    private ShardedJedisPool pool;
    @Autowired
    private MallCommodityInfoService commodityService;
    @Autowired
    private MallCommoditySkuService skuService;
    @Autowired
    private CommodityCategoryV2Service categoryService;
    @Autowired
    private CommoditySupplierService supplierService;
    @Autowired
    private RemoteCommodityService remoteService;
    @Autowired
    private SystemDictionaryService dictionaryService;

    /**
     * The base-36 text of System.nanoTime(), fixed when the instance is built; JUnit builds a new
     * instance for each test method, so each test gets its own suffix.
     */
    private final String id = Long.toString(System.nanoTime(), 36);

    @Test
    public void commoditiesSkusCategoriesAndSuppliers() {
        MallCommodityInfo rice = commodityService.selectByPrimaryKey("P8001");
        assertEquals("五常大米5kg", rice.getProductName());
        // renamed and converted properties
        assertEquals("3001", rice.getCategoryNo3());
        assertEquals("op1", rice.getResiver());
        // Both dates come from converted properties, and the check only asserts their order, not
        // their values.
        assertTrue(rice.getCreateTime().before(rice.getResiverTime()));
        assertNull(commodityService.selectByPrimaryKey("none" + id));
        assertEquals("13", commodityService.getCartCommodityInfoByPrimaryKey("P8002").getCommodityType());
        // The unknown key is dropped from the batch answer instead of being mapped to null, so
        // only the two found keys appear.
        assertEquals(new HashSet<>(Arrays.asList("P8001", "P8002")),
                commodityService.batchGetCommodityInfo(Arrays.asList("P8001", "P8002", "none" + id)).keySet());
        // cross-border is isCrossBorder "0"
        assertTrue(commodityService.checkIsCrossBorder("P8002"));
        assertFalse(commodityService.checkIsCrossBorder("P8001"));

        MallCommoditySku box = skuService.selectByPrimaryKey("K8003");
        assertEquals("礼盒", box.getSkuAttr());
        // Substrings are checked instead of the whole JSON, so the check holds whatever field
        // order the serializer uses; the box holds 2 of K8001.
        assertTrue(box.getSkuQtyJson().contains("\"number\":2") && box.getSkuQtyJson().contains("\"skuId\":\"K8001\""));
        assertNull(skuService.selectByPrimaryKey("none" + id));
        assertNull(skuService.getCartSkuInfoByPrimaryKey("none" + id));
        MallCommoditySkuForListCart k1 = skuService.getCartSkuInfoByPrimaryKey("K8001");
        assertEquals(new BigDecimal("59.9"), k1.getSellPrice());
        assertEquals(ImmutableMap.of("K8001", "SC8001", "K8002", "SC8002"), skuService.selectSkuCodeByPk(Arrays.asList("K8001", "K8002")));
        assertTrue(skuService.selectSkuCodeByPk(Collections.emptyList()).isEmpty());
        // K8001 appears twice among the cart items yet yields one entry, because map keys are
        // unique.
        assertEquals(ImmutableMap.of("K8001", "SC8001"), skuService.getSkuIdCodeMap(Arrays.asList("K8001"), Arrays.asList(k1, k1)));
        assertEquals("2", skuService.batchGetCommoditySku(Arrays.asList("K8002", "none" + id)).get("K8002").getIsEnable());
        // Both SKUs of product PC8001 come back, in this order.
        assertEquals(Arrays.asList("K8001", "K8002"), skuService.getSkuIdByProductCode("PC8001"));
        assertTrue(skuService.getSkuIdByProductCode("none" + id).isEmpty());
        assertEquals("K8003", skuService.getSkuIdBySkuCode("SC8003"));
        // an unknown code fails inside the Hystrix command: its fallback answers null
        assertNull(skuService.getSkuIdBySkuCode("none" + id));

        // A category is returned whether it is enabled ("1" here) or disabled ("0" for 3002); only
        // a blank or unknown code gives null.
        CommodityCategoryV2 category = categoryService.getCommodityCategoryV2("3001");
        assertEquals("1", category.getIsenable());
        assertEquals(new BigDecimal("0.09"), category.getTaxRate());
        assertEquals("0", categoryService.getCommodityCategoryV2("3002").getIsenable());
        assertNull(categoryService.getCommodityCategoryV2(" "));
        assertNull(categoryService.getCommodityCategoryV2("9999"));

        // The supplier goes through a full round trip: insert with only an id, selective update of
        // the name, full update that clears it, then a second row inserted and deleted twice.
        CommoditySupplier supplier = new CommoditySupplier();
        supplier.setSupplierId("sup" + id);
        assertNull(supplierService.selectByPrimaryKey("sup" + id));
        assertEquals(1, supplierService.insertSelective(supplier));
        supplier.setSupplierName("A");
        assertEquals(1, supplierService.updateByPrimaryKeySelective(supplier));
        assertEquals("A", supplierService.selectByPrimaryKey("sup" + id).getSupplierName());
        supplier.setSupplierName(null);
        // Unlike the selective update, updateByPrimaryKey also writes the null name, so the stored
        // name is cleared.
        assertEquals(1, supplierService.updateByPrimaryKey(supplier));
        assertNull(supplierService.selectByPrimaryKey("sup" + id).getSupplierName());
        supplier.setSupplierId("sup2" + id);
        assertEquals(1, supplierService.insert(supplier));
        assertEquals(1, supplierService.deleteByPrimaryKey("sup2" + id));
        // The second delete finds no row, so it reports 0 affected rows instead of failing.
        assertEquals(0, supplierService.deleteByPrimaryKey("sup2" + id));
        assertNull(supplierService.selectByPrimaryKey("sup2" + id));
    }

    @Test
    public void pricesAndSupermarketRules() throws Exception {
        // the province's own price wins over the national one; a SKU without a price empties the whole answer
        assertEquals("55.00", remoteService.queryPrice(Arrays.asList("SC8001"), "440000").get(0).getSellPrice());
        assertEquals("59.90", remoteService.queryPrice(Arrays.asList("SC8001"), "320000").get(0).getSellPrice());
        // SC8001 has a price and SC8003 has none, yet the whole list comes back empty, not just
        // shortened to the one priced SKU.
        assertTrue(remoteService.queryPrice(Arrays.asList("SC8001", "SC8003"), "440000").isEmpty());
        assertTrue(remoteService.queryPrice(Collections.emptyList(), "440000").isEmpty());

        // booking price for platform and distribution, sell price for advance booking, none without a booking price
        assertEquals(new BigDecimal("45.00"), remoteService.getAdvancePreSalePrice("SC8001", "1", "440000"));
        // With a null province, the national booking price 49.90 answers instead of a provincial
        // one.
        assertEquals(new BigDecimal("49.90"), remoteService.getAdvancePreSalePrice("SC8001", "6", null));
        assertEquals(new BigDecimal("55.00"), remoteService.getAdvancePreSalePrice("SC8001", "13", "440000"));
        assertNull(remoteService.getAdvancePreSalePrice("SC8001", "3", "440000"));
        assertNull(remoteService.getAdvancePreSalePrice("SC8002", "1", "440000"));

        // A blank SKU code raises BusinessException, not an empty price object.
        try {
            remoteService.getPlatformProductPriceInfo(" ", "440000", "1", "30");
            fail();
        } catch (BusinessException e) {
            assertEquals("商品不存在,请更换", e.getMessage());
        }
        // shop-supplied goods and old apps with the price switch off get no price
        assertNull(remoteService.getPlatformProductPriceInfo("SC8001", "440000", "3", "30").getSellPrice());
        // Shop type "1" at version "30" gets its price whether or not a price switch row exists.
        assertEquals("55.00", remoteService.getPlatformProductPriceInfo("SC8001", "440000", "1", "30").getSellPrice());
        // Shop type "6" at version "25" depends on PRICE_SWITCH, so the row is added and its cache
        // key "system_dictionary_code" + code is evicted before each read.
        dictionary("price_switch", "ON", null, "PRICE_SWITCH");
        try {
            evict("system_dictionary_codePRICE_SWITCH");
            assertEquals("55.00", remoteService.getPlatformProductPriceInfo("SC8001", "440000", "6", "25").getSellPrice());
            // The change goes straight to the table, so without the evict on the next line the
            // cached "ON" would still answer.
            jdbc.update("UPDATE system_dictionary SET data_value = 'OFF' WHERE data_code = 'PRICE_SWITCH'");
            evict("system_dictionary_codePRICE_SWITCH");
            // With the switch OFF, the answer still names the SKU code but leaves the price null.
            CommodityPriceVo.SkuPrice bare = remoteService.getPlatformProductPriceInfo("SC8001", "440000", "6", "25");
            assertEquals("SC8001", bare.getSkuCode());
            assertNull(bare.getSellPrice());
        } finally {
            // The row is removed and its key evicted even when an assertion fails, so other tests
            // never see the switch.
            jdbc.update("DELETE FROM system_dictionary WHERE data_code = 'PRICE_SWITCH'");
            evict("system_dictionary_codePRICE_SWITCH");
        }

        // tags: a province's own tags win over the national ones; unknown products are neither
        assertTrue(remoteService.isSuperMarketProduct("440000", "P8001"));
        assertFalse(remoteService.isSuperMarketProduct("110000", "P8001"));
        assertFalse(remoteService.isSuperMarketProduct("440000", "none" + id));
        assertTrue(remoteService.checkAdvancePreSale("P8002", "440000"));
        assertFalse(remoteService.checkAdvancePreSale("P8001", "440000"));
        // Two province codes are stored under area codes made unique by the id suffix: area a maps
        // to 110000, where P8001 carries no supermarket tag, and area b maps to 440000, where it
        // does.
        try (ShardedJedis jedis = pool.getResource()) {
            jedis.hset("area:provinceCodeBelongAreaCode", "a" + id, "110000");
            jedis.hset("area:provinceCodeBelongAreaCode", "b" + id, "440000");
            assertFalse(remoteService.isSuperMarketDueToGreatProvince("a" + id, "P8001", MobileShopTypeEnum.PLATFORM));
            assertTrue(remoteService.isSuperMarketDueToGreatProvince("b" + id, "P8001", MobileShopTypeEnum.PLATFORM));
            // Even in a supermarket province, the SUPPORT_DELIVER_ONE shop type is not treated as
            // a supermarket.
            assertFalse(remoteService.isSuperMarketDueToGreatProvince("b" + id, "P8001", MobileShopTypeEnum.SUPPORT_DELIVER_ONE));
            jedis.hdel("area:provinceCodeBelongAreaCode", "a" + id, "b" + id);
        }

        // supermarket switch: central storage unless the dictionary says "0"; the supermarket provinces
        String switchKey = DictionaryEnum.SUPERMARKET_SWITCH.getKey(), provinceKey = DictionaryEnum.SUPERMARKET_PROVINCE.getKey();
        try {
            // Evicting first makes the result depend on the table; with no switch row, central
            // storage is the answer.
            evict("system_dictionary_typeCode" + switchKey);
            assertTrue(remoteService.supermarketUseCentralStorage());
            // The switch row is stored under the switch key as its type code, with value "0" and
            // no data code, because it is looked up by type.
            dictionary(switchKey, "0", switchKey, null);
            dictionary(provinceKey, "440000", "广东", null);
            dictionary(provinceKey, "110000", "北京", null);
            evict("system_dictionary_typeCode" + switchKey);
            evict("system_dictionary_typeCode" + provinceKey);
            assertFalse(remoteService.supermarketUseCentralStorage());
            // The province codes are compared as sets, so no order is required.
            assertEquals(new HashSet<>(Arrays.asList("110000", "440000")), new HashSet<>(remoteService.getCenterSuperMarketProvinceCode()));
        } finally {
            jdbc.update("DELETE FROM system_dictionary WHERE type_code IN (?, ?)", switchKey, provinceKey);
            evict("system_dictionary_typeCode" + switchKey);
            evict("system_dictionary_typeCode" + provinceKey);
        }
    }

    @Test
    public void dictionaryByCodeAndCachedMapsAndLists() throws Exception {
        // This row is found by its data code "c" + id; its type code only matters for the cleanup
        // delete.
        dictionary("t" + id, "V1", "N1", "c" + id);
        assertEquals("V1", dictionaryService.getDictionaryByCode("c" + id).getDataValue());
        assertNull(dictionaryService.getDictionaryByCode("none" + id));

        String type = DictionaryEnum.H2H_FREIGHT.getKey();
        try {
            evict("system_dictionary_typeCode" + type);
            // This read caches an empty list under the H2H_FREIGHT type key.
            assertTrue(dictionaryService.listWithCache(DictionaryEnum.H2H_FREIGHT).isEmpty());
            dictionary(type, "10", "440000", null);
            // the empty list stays cached until its key goes
            assertTrue(dictionaryService.mapWithCache(DictionaryEnum.H2H_FREIGHT).isEmpty());
            dictionary(type, "20", "110000", null);
            evict("system_dictionary_typeCode" + type);
            // Once evicted, the two rows map data name to data value, so 440000 gives "10";
            // mapWithCacheNew inverts this to value to name, and listWithCache returns the values
            // in insertion order.
            assertEquals(ImmutableMap.of("440000", "10", "110000", "20"), dictionaryService.mapWithCache(DictionaryEnum.H2H_FREIGHT));
            assertEquals(ImmutableMap.of("10", "440000", "20", "110000"), dictionaryService.mapWithCacheNew(DictionaryEnum.H2H_FREIGHT));
            assertEquals(Arrays.asList("10", "20"), dictionaryService.listWithCache(DictionaryEnum.H2H_FREIGHT));
        } finally {
            // Deletes the freight rows and the "t" + id row made at the start of the test.
            jdbc.update("DELETE FROM system_dictionary WHERE type_code IN (?, ?)", type, "t" + id);
            evict("system_dictionary_typeCode" + type);
        }
    }

    /**
     * Arguments follow the column order type_code, data_value, data_name, data_code; null leaves
     * that column null.
     */
    private void dictionary(String typeCode, String value, String name, String code) {
        jdbc.update("INSERT INTO system_dictionary (type_code, data_value, data_name, data_code) VALUES (?, ?, ?, ?)", typeCode, value, name, code);
    }

    /**
     * The key must match the cache key the service builds, such as "system_dictionary_typeCode" +
     * type, in the configured namespace, or nothing is evicted.
     */
    private void evict(String key) throws Exception {
        cacheHandler.delete(new CacheKeyTO(cacheHandler.getAutoLoadConfig().getNamespace(), key, null));
    }
}
