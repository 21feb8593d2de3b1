/*
 * Checks the cart services against the test database and Redis, with every row and cache key tied
 * to this run through a base-36 nanosecond id. The mobile cart test writes rows through the
 * service. It then reads them back through the cached reads and straight from Redis over the
 * sharded pool, to show which writes leave a cached value stale and how cleaning a group recounts
 * it. The cart-data test does the same for the per-user hash of CartDataSupport. The mall cart
 * test walks the CRUD and counting calls, and the label test seeds tag rows with JDBC and evicts
 * the method cache before and after reading them.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.bo.request.DelCarSkuBO;
import com.eldatia.order.api.module.request.unity.UnityAddCarReqDTO;
import com.eldatia.order.dao.entity.CommodityTagSetting;
import com.eldatia.order.dao.entity.MallShopCar;
import com.eldatia.order.dao.entity.MobileShopCar;
import com.eldatia.order.helper.bo.OrderCartCacheEntity;
import com.jarvis.cache.CacheHandler;
import com.jarvis.cache.to.CacheKeyTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * The shopping carts: the mobile cart with its Redis caches, the H2H cart and the cart labels.
 */
public class ShopCartTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ShardedJedisPool pool;
    @Autowired
    private CacheHandler cacheHandler;
    @Autowired
    private MobileShopCarService carService;
    @Autowired
    private CartDataSupport cartDataSupport;
    @Autowired
    private MallShopCarService mallCarService;
    @Autowired
    private CommodityTagSettingService tagService;

    /**
     * JUnit makes a new instance for each test method, so each test gets its own id and reads only
     * the rows and cache keys it wrote.
     */
    private final String id = Long.toString(System.nanoTime(), 36);
    /**
     * Every row built by the helpers shares this user and shop, so counts and deletions below see
     * only this run's cart.
     */
    private final String user = "u" + id, shop = "s" + id;

    @Test
    public void mobileCartWithRedisCache() {
        // adding the same SKU again adds to its quantity
        assertEquals(1, carService.addOrUpdateCar(car(null, "k1", 2, "0")));
        // The second add of k1 answers 2 instead of 1, and the row's quantity becomes 2 + 3 = 5,
        // as the unique-index lookup below reads back.
        assertEquals(2, carService.addOrUpdateCar(car(null, "k1", 3, "0")));
        carService.addOrUpdateCar(car("c2" + id, "k2", 1, "0"));
        carService.addOrUpdateCar(car("c3" + id, "k3", 4, "6"));
        // Group "0" holds k1 and k2 and group "6" only k3, so the group 0 total is 5 + 1 = 6 and
        // the group 6 total is 4.
        assertEquals(2, carService.listCarWithCache(user, "0").size());
        assertEquals(2, carService.countCarWithCache(user, "0"));
        assertEquals(6, carService.getTotalCarQtyWithCache(user, "0", null));
        assertEquals("c3" + id, carService.listCarWithCache(user, "6").get(0).getCarId());
        assertEquals(4, carService.getTotalCarQtyWithCache(user, "6", null));
        // Group "6" is cached under the base list key with the suffix _min_6, in the
        // mall-h2h-order namespace.
        assertTrue(redis("mall-h2h-order:MOBILE_CAR_LIST_USER_ID_" + user + "_min_6"));

        // Looks the row up by user, shop and SKU, the only fields req sets.
        MobileShopCar k1 = carService.countCarProductByUqIndex(req("k1"), "0");
        assertEquals(Integer.valueOf(5), k1.getQty());
        // A SKU not in the cart yields an object with no car id and quantity 0, not null.
        MobileShopCar none = carService.countCarProductByUqIndex(req("k9"), "0");
        assertNull(none.getCarId());
        assertEquals(Integer.valueOf(0), none.getQty());

        // writes leave the caches; cleaning group 0 clears groups 0 and 7 and counts afresh
        assertEquals(1, carService.updateCarQty(user, k1.getCarId(), 1, "cur" + id));
        assertEquals(6, carService.getTotalCarQtyWithCache(user, "0", null));
        assertEquals(Integer.valueOf(5), carService.listCarWithCache(user, "0").stream()
                .filter(c -> "k1".equals(c.getSkuId())).findFirst().get().getQty());
        // The 2 returned matches the two groups cleared, while the _min_6 key survives, so
        // cleaning works per group.
        assertEquals(2, carService.cleanCarCache(user, "0"));
        assertFalse(redis("mall-h2h-order:MOBILE_CAR_LIST_USER_ID_" + user));
        assertTrue(redis("mall-h2h-order:MOBILE_CAR_LIST_USER_ID_" + user + "_min_6"));
        // Recounted from the table: k1 now 1 plus k2 1 gives 2.
        assertEquals(2, carService.getTotalCarQtyWithCache(user, "0", null));
        assertEquals(2, carService.countCarWithCache(user, "0"));
        // Reads the table directly, since the cached reads before the clean could not show the new
        // quantity.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT qty FROM mobile_shop_car WHERE current_shop_id = ?", Integer.class, "cur" + id));

        // An empty list deletes nothing and answers 0.
        assertEquals(0, carService.deleteCar(user, Collections.emptyList()));
        assertEquals(1, carService.deleteCar(user, Arrays.asList(k1.getCarId())));
        assertEquals(0, carService.deleteCarByUnique(user, shop, Collections.emptyList()));
        assertEquals(1, carService.deleteCarByUnique(user, shop, Arrays.asList("k2")));
        DelCarSkuBO k3 = new DelCarSkuBO();
        k3.setSkuId("k3");
        k3.setGrouping("0");
        // The V2 delete matches the grouping as well as the SKU: k3 lives in group 6, so asking in
        // group 0 removes nothing and asking in group 6 removes it.
        assertEquals(0, carService.deleteCarByUniqueV2(user, shop, Arrays.asList(k3)));
        k3.setGrouping("6");
        assertEquals(1, carService.deleteCarByUniqueV2(user, shop, Arrays.asList(k3)));

        // the deprecated calls and moving a cart to another user
        MobileShopCar a = car(null, "k4", 1, "0"), b = car(null, "k5", 2, "1");
        // k4 goes into group 0 and k5 into group 1. With k1, k2 and k3 gone, countCar answers 3,
        // the quantity sum 1 + 2, and countCarSkuNum answers 2, the row count.
        assertEquals(2, carService.insertBatch(Arrays.asList(a, b)));
        assertEquals(3, carService.countCar(user));
        assertEquals(2, carService.countCarSkuNum(user));
        // The deprecated add of a new SKU reports one row, and the SKU-list delete takes it out
        // again.
        assertEquals(1, carService.addOrUpdateShopCar(car(null, "k6", 1, "0")));
        assertEquals(1, carService.deleteByUserIdAndSkuIdList(user, Arrays.asList("k6")));
        // k4's car id is read back from the table, since a was built with a null car id.
        String k4 = carService.getMobileShopCarsByUserId(user).stream().filter(c -> "k4".equals(c.getSkuId())).findFirst().get().getCarId();
        assertEquals(1, carService.updateQty(user, k4, 7));
        assertEquals(1, carService.deleteSkuShopCar(user, new String[]{k4}));
        assertEquals(0, carService.deleteSkuShopCar(user, new String[0]));
        // Moves every row of user to the new user given first. Only k5 is left, so one row moves
        // and user's cart ends empty.
        assertEquals(1, carService.updateCarUserIdByOldUserId("n" + id, user));
        assertEquals("k5", carService.getMobileShopCarsByUserId("n" + id).get(0).getSkuId());
        assertTrue(carService.getMobileShopCarsByUserId(user).isEmpty());
    }

    @Test
    public void cartDataCacheByShop() {
        // Two rows in group 0, k1 with 2 and k2 with 3, so skuNum is 2 and the total is 5.
        carService.addOrUpdateCar(car(null, "k1", 2, "0"));
        carService.addOrUpdateCar(car(null, "k2", 3, "0"));
        OrderCartCacheEntity all = cartDataSupport.getCartData(user, "0", null);
        assertEquals(Integer.valueOf(2), all.getSkuNum());
        assertEquals(Integer.valueOf(5), all.getTotalCarQty());
        assertEquals(2, all.getCartListService().size());
        // The first read fills the hash ORDER_CART:<user>:<grouping>, using field APP when no
        // current shop is given.
        assertTrue(hash("ORDER_CART:" + user + ":0").containsKey("APP"));
        // the current shop filters the rows and is its own field of the hash
        assertEquals(Integer.valueOf(0), cartDataSupport.getCartData(user, "0", "cur" + id).getSkuNum());
        // No row carries current shop cur<id>, hence the 0, and the hash now holds APP plus that
        // shop's field.
        assertEquals(2, hash("ORDER_CART:" + user + ":0").size());

        carService.addOrUpdateCar(car(null, "k3", 1, "0"));
        // k3 is in the table, but the APP field still answers total 5 and two rows, so adding a
        // row does not refresh this hash.
        OrderCartCacheEntity cached = cartDataSupport.getCartData(user, "0", null);
        assertEquals(Integer.valueOf(5), cached.getTotalCarQty());
        assertEquals(2, cached.getCartListService().size());
        // Fills the group 7 hash, so the removal below can show that both hashes go.
        cartDataSupport.getCartData(user, "7", null);
        // removing group 7 removes group 0 too
        cartDataSupport.removeCache(user, "7");
        assertTrue(hash("ORDER_CART:" + user + ":0").isEmpty() && hash("ORDER_CART:" + user + ":7").isEmpty());
        // Rebuilt from the table: 2 + 3 + 1 = 6.
        assertEquals(Integer.valueOf(6), cartDataSupport.getCartData(user, "0", null).getTotalCarQty());
        // Removes this run's hashes so nothing is left in Redis.
        cartDataSupport.removeCache(user, "0");
    }

    @Test
    public void mallShopCar() {
        MallShopCar car = new MallShopCar();
        car.setCarId("m1" + id);
        car.setUserId(user);
        car.setShopId(shop);
        car.setProductId("p1");
        car.setSkuId("k1");
        car.setQty(2);
        // The key is new for this run, so select answers null before the insert.
        assertNull(mallCarService.selectByPrimaryKey("m1" + id));
        assertEquals(1, mallCarService.insert(car));
        assertEquals(Integer.valueOf(2), mallCarService.selectByPrimaryKey("m1" + id).getQty());
        car.setQty(3);
        assertEquals(1, mallCarService.updateByPrimaryKeySelective(car));
        assertEquals(Integer.valueOf(3), mallCarService.selectByPrimaryKey("m1" + id).getQty());
        // The full update with unchanged values still reports one row.
        assertEquals(1, mallCarService.updateByPrimaryKey(car));
        assertEquals(1, mallCarService.deleteByPrimaryKey("m1" + id));
        assertNull(mallCarService.selectByPrimaryKey("m1" + id));
        car.setCarId("m2" + id);
        // Reinserted under m2, so the later steps have a k1 row with quantity 3.
        assertEquals(1, mallCarService.insertSelective(car));

        // adding a SKU already in the cart adds to its quantity
        MallShopCar more = mallCar("k1", 2);
        // k1 is already in the cart with 3, so the add answers 2 and the same row rises to 3 + 2 =
        // 5 instead of a second row appearing.
        assertEquals(2, mallCarService.addOrUpdateShopCar(more));
        assertEquals(Integer.valueOf(5), mallCarService.getMallShopCar(user, shop, "k1").getQty());
        assertEquals(2, mallCarService.insertBatch(Arrays.asList(mallCar("k2", 1), mallCar("k3", 1))));
        // Sums the quantities in the cart of more's user and shop: 5 + 1 + 1 = 7.
        assertEquals(7, mallCarService.getNumber(more));
        // mallCar puts product p1 on every row, so all three rows gain 1, the call answers 3 and
        // the sum rises to 10.
        assertEquals(3, mallCarService.addSkuProductCount(shop, "p1", user, 1));
        assertEquals(10, mallCarService.getNumber(more));
        // 3 is the number of rows, not the quantity sum of 10.
        assertEquals(3, mallCarService.countProductByUserId(user));
        assertEquals(3, mallCarService.getShopCarsByUid(user).size());
        assertEquals(3, mallCarService.getShopCarsByUserIdAndShopId(user, shop).size());
        assertEquals(1, mallCarService.updateShopCarQty("m2" + id, user, 9));
        // The quantity update is bound to the user: another user id matches no row and answers 0.
        assertEquals(0, mallCarService.updateShopCarQty("m2" + id, "x" + id, 1));
        assertEquals(1, mallCarService.deleteShopCar(user, shop, "k3"));
        assertEquals(1, mallCarService.deleteSkuShopCar(user, new String[]{"m2" + id}));
        // Only k2 is left to match, so the list delete answers 1 although k3 is listed too.
        assertEquals(1, mallCarService.deleteByUserIdAndSkuIdList(user, shop, Arrays.asList("k2", "k3")));
        assertTrue(mallCarService.getShopCarsByUid(user).isEmpty());
        // Drops the user's cart cache so no entry from this run remains.
        mallCarService.cleanUserCarCache(user);
    }

    @Test
    public void cartLabels() throws Exception {
        // The sub type comes from the clock and is the key under which the label maps are read
        // below. The disabled tag uses sub + 1.
        int sub = (int) (System.nanoTime() % 1000000) + 1000;
        // t1 (type 1) and t2 (type 2) share the sub type and are enabled, while t3 (type 1) is
        // disabled under sub + 1.
        jdbc.update("INSERT INTO commodity_tag_setting (tag_id, tag_type, sub_type, is_enable) VALUES (?, '1', ?, '1'), (?, '2', ?, '1'), (?, '1', ?, '0')",
                "t1" + id, sub, "t2" + id, sub, "t3" + id, sub + 1);
        try {
            // Evicts the cached getCartLabel result first, so getCartLabels reads the rows just
            // inserted rather than a map cached earlier.
            cacheHandler.delete(new CacheKeyTO(cacheHandler.getAutoLoadConfig().getNamespace(), "getCartLabel", null));
            // The map is keyed first by KEY_PRODUCT_TAG for type 1 or KEY_ACTIVITY_TAG for type 2,
            // then by sub type.
            Map<String, Map<Integer, CommodityTagSetting>> labels = tagService.getCartLabels();
            assertEquals("1", labels.get(tagService.KEY_PRODUCT_TAG).get(sub).getTagType());
            assertEquals("2", labels.get(tagService.KEY_ACTIVITY_TAG).get(sub).getTagType());
            // disabled tags are left out
            assertFalse(labels.get(tagService.KEY_PRODUCT_TAG).containsKey(sub + 1));
        } finally {
            // Runs even when an assertion fails. The second eviction keeps this run's tags out of
            // later cached reads.
            jdbc.update("DELETE FROM commodity_tag_setting WHERE tag_id IN (?, ?, ?)", "t1" + id, "t2" + id, "t3" + id);
            cacheHandler.delete(new CacheKeyTO(cacheHandler.getAutoLoadConfig().getNamespace(), "getCartLabel", null));
        }
    }

    /**
     * A null carId leaves the id unset, and the commodity id is p plus the SKU.
     */
    private MobileShopCar car(String carId, String skuId, int qty, String grouping) {
        MobileShopCar car = new MobileShopCar();
        car.setCarId(carId);
        car.setUserId(user);
        car.setShopId(shop);
        car.setCommodityId("p" + skuId);
        car.setSkuId(skuId);
        car.setQty(qty);
        car.setGrouping(grouping);
        return car;
    }

    /**
     * Every mall row gets product p1, which is why addSkuProductCount above touches all of them.
     */
    private MallShopCar mallCar(String skuId, int qty) {
        MallShopCar car = new MallShopCar();
        car.setUserId(user);
        car.setShopId(shop);
        car.setProductId("p1");
        car.setSkuId(skuId);
        car.setQty(qty);
        return car;
    }

    private UnityAddCarReqDTO req(String skuId) {
        UnityAddCarReqDTO req = new UnityAddCarReqDTO();
        req.setUserId(user);
        req.setShopId(shop);
        req.setSkuId(skuId);
        return req;
    }

    /**
     * True when the key exists, and try-with-resources hands the connection back to the pool.
     */
    private boolean redis(String key) {
        try (ShardedJedis jedis = pool.getResource()) {
            return jedis.exists(key);
        }
    }

    /**
     * An absent key yields an empty map, which the removal check in cartDataCacheByShop relies on.
     */
    private Map<String, String> hash(String key) {
        try (ShardedJedis jedis = pool.getResource()) {
            return jedis.hgetAll(key);
        }
    }
}
