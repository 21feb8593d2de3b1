/*
 * Checks the stock service against the configured remote stock and warehouse services, and the
 * merchant stock services against the database. Remote counts aren't fixed, so each check reads a
 * count first and compares the change. Every updateTransaction call adds a row to
 * monitor_stock_request_log, which the tests count before and after. A logback ListAppender on
 * SendEmailService's logger records the mail the fallback sends.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.eldatia.cloud.common.core.service.SendEmailService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.search.model.bo.request.WarehouseReqBO;
import com.eldatia.cloud.search.model.bo.response.WarehouseResBO;
import com.eldatia.cloud.stock.api.module.request.ProvinceStockQueryReqVo;
import com.eldatia.cloud.stock.api.module.request.StockQueryReqVo;
import com.eldatia.cloud.stock.api.module.request.StockUpdateTransactionReqVo;
import com.eldatia.cloud.stock.api.module.response.ProvinceStockQueryRspVo;
import com.eldatia.cloud.stock.api.module.response.StockQueryRspVo;
import com.eldatia.cloud.stock.api.module.response.StockUpdateTransactionRspVo;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.dao.entity.MerchantShopStock;
import com.eldatia.order.dao.entity.MerchantShopStockBatchDetail;
import com.eldatia.order.dao.entity.MerchantShopStockHis;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Stock: the remote stock service and its request log, the warehouse search, the merchant
 * shop stock with its history and batches. The stock and warehouse stand-ins answer from the records "stocks",
 * "stockTransactions" and "warehouses" of stubs/services/data.json; counts are compared before and after, since
 * committed transactions stay in the stand-in.
 */
public class StockServiceTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StockService stockService;
    @Autowired
    private WarehouseService warehouseService;
    @Autowired
    private MerchantShopStockService shopStockService;
    @Autowired
    private MerchantShopStockHisService hisService;
    @Autowired
    private MerchantShopStockBatchDetailService batchService;

    /**
     * JUnit builds a new instance per test, so each test gets a new id. It goes in as the product
     * id of transaction SKUs, so one run's log rows can be found by content.
     */
    private final String id = Long.toString(System.nanoTime(), 36);

    @Test
    public void stockQueriesAndTransactions() {
        // One answer per request in request order. K8003 at W9002 and an unknown SKU both count 0.
        List<StockQueryRspVo> v1 = stockService.queryH2HProductStock(Arrays.asList(req("W9001", "K8001"), req("W9002", "K8003"), req("W9001", "none")));
        assertEquals(Arrays.asList("K8001", "K8003", "none"), v1.stream().map(StockQueryRspVo::getSkuId).collect(Collectors.toList()));
        assertEquals(Integer.valueOf(0), v1.get(1).getCount());
        assertEquals(Integer.valueOf(0), v1.get(2).getCount());
        // Base count of K8001 at W9001, and every later count is checked against it.
        int k1 = v1.get(0).getCount();
        assertTrue(k1 > 10);
        assertEquals(k1, count("W9001", "K8001"));
        // V3 and the by-province V4 answer the same count as the H2H query.
        assertEquals(k1, (int) stockService.queryProductStockV3(Arrays.asList(req("W9001", "K8001"))).get(0).getCount());
        ProvinceStockQueryReqVo byProvince = new ProvinceStockQueryReqVo();
        byProvince.set("provinceCode", "440000");
        byProvince.set("skuIds", Arrays.asList("K8001"));
        List<ProvinceStockQueryRspVo> v4 = stockService.queryProductStockV4(byProvince);
        assertEquals(k1, ((Number) v4.get(0).get("count")).intValue());

        // a transaction holds its counts; commit takes them off once
        long logs = logRows();
        // Holds 2 of K8001 and 1 of K8003, and the count already shows k1 − 2 before any commit.
        JsonResult<StockUpdateTransactionRspVo> held = stockService.updateTransaction(tx(sku("W9001", "K8001", 2), sku("W9001", "K8003", 1)));
        assertEquals("000", held.getResult());
        String transactionId = held.getData().getTransactionId();
        assertNotNull(transactionId);
        assertEquals(k1 - 2, count("W9001", "K8001"));
        // Two commits and a manual commit of the same id still leave k1 − 2, so the hold is taken
        // off only once.
        stockService.commit();
        stockService.commit();
        stockService.manualCommit(transactionId);
        assertEquals(k1 - 2, count("W9001", "K8001"));
        // The log row is found by the transaction id returned above.
        Map<String, Object> log = jdbc.queryForMap("SELECT * FROM monitor_stock_request_log WHERE transation_id = ?", transactionId);
        assertEquals(-1L, ((Number) log.get("order_id")).longValue());
        assertEquals(1, ((Number) log.get("req_type")).intValue());
        assertEquals("/inventory/apis/Stock/v1/updateTransaction", log.get("req_uri"));
        assertTrue(((String) log.get("content")).contains("K8003"));
        assertTrue(((String) log.get("resp_content")).contains(transactionId));

        // A second hold of 1, committed by id: the count drops to k1 − 3 and the later commit()
        // takes nothing more.
        JsonResult<StockUpdateTransactionRspVo> manual = stockService.updateTransaction(tx(sku("W9001", "K8001", 1)));
        stockService.manualCommit(manual.getData().getTransactionId());
        assertEquals(k1 - 3, count("W9001", "K8001"));
        stockService.commit();
        assertEquals(k1 - 3, count("W9001", "K8001"));

        // short of stock: nothing is held, the short SKU is answered with what is left
        int k2 = count("W9001", "K8002");
        // K8002 is asked for k2 + 1, one more than it has, so the whole transaction fails with 001
        // and no id, and K8001 stays at k1 − 3.
        JsonResult<StockUpdateTransactionRspVo> shortOf = stockService.updateTransaction(tx(sku("W9001", "K8001", 1), sku("W9001", "K8002", k2 + 1)));
        assertEquals("001", shortOf.getResult());
        assertNull(shortOf.getData().getTransactionId());
        StockUpdateTransactionRspVo.UpdateTransactionSku failed = shortOf.getData().getFailList().get(0);
        assertEquals(1, shortOf.getData().getFailList().size());
        assertEquals("K8002", failed.getSkuId());
        assertFalse(failed.isSuccess());
        // leaveCount reports the k2 units still there.
        assertEquals(Integer.valueOf(k2), failed.getLeaveCount());
        assertEquals(k1 - 3, count("W9001", "K8001"));
        // Three transactions were sent, the failed one included, so there are three new log rows.
        assertEquals(logs + 3, logRows());
    }

    @Test
    public void stockServiceFailures() {
        // Collects what SendEmailService logs, since the mail text is asserted below.
        ListAppender<ILoggingEvent> mails = new ListAppender<>();
        mails.start();
        ch.qos.logback.classic.Logger mailLog = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(SendEmailService.class);
        // The appender is attached only for this block and detached in finally, so other tests'
        // logging is unaffected.
        mailLog.addAppender(mails);
        try {
            // the stand-in rejects an entry without SKU: the fallback answers zero stock and mails
            List<StockQueryRspVo> zero = stockService.queryProductStockV2(Arrays.asList(req("W9001", "K8001"), req("W9001", null)));
            // The fallback keeps one zero entry per request and copies shop and SKU from the
            // request.
            assertEquals(2, zero.size());
            assertEquals("W9001", zero.get(0).getShopId());
            assertEquals("K8001", zero.get(0).getSkuId());
            assertEquals(Integer.valueOf(0), zero.get(0).getCount());
            assertEquals(Integer.valueOf(0), zero.get(1).getCount());
            assertEquals(1, mails.list.size());
            // The mail must carry the fixed failure text and the requested SKU.
            assertTrue(mails.list.get(0).getFormattedMessage().contains("库存服务调用失败"));
            assertTrue(mails.list.get(0).getFormattedMessage().contains("K8001"));
            // V4 without province: empty, no mail
            assertTrue(stockService.queryProductStockV4(new ProvinceStockQueryReqVo()).isEmpty());
            assertEquals(1, mails.list.size());
        } finally {
            mailLog.detachAppender(mails);
        }

        // a rejected transaction is busy-signalled and still logged, without response
        long logs = logRows();
        // The remote rejection comes back as a BusinessException with the fixed busy text.
        try {
            stockService.updateTransaction(tx(sku("W9001", null, 1)));
            fail();
        } catch (BusinessException e) {
            assertEquals("系统繁忙", e.getMessage());
        }
        // One log row even on failure. Its resp_content is null, and its content holds this run's
        // id through the product id.
        assertEquals(logs + 1, logRows());
        assertEquals(Long.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM monitor_stock_request_log WHERE resp_content IS NULL AND content LIKE ?",
                Long.class, "%" + id + "%"));
    }

    @Test
    public void nearbyWarehouse() {
        // The point resolves to W9001 at a distance below 10, in whatever unit the service
        // answers.
        JsonResult<WarehouseResBO> near = warehouseService.getNearByShop(place(113.30, 23.10));
        assertEquals("000", near.getResult());
        assertEquals("W9001", near.getData().get("shopId"));
        assertTrue(((Number) near.getData().get("distance")).doubleValue() < 10);
        // A second point gets W9002, and a third point gives result 001.
        assertEquals("W9002", warehouseService.getNearByShop(place(116.5, 40.0)).getData().get("shopId"));
        assertEquals("001", warehouseService.getNearByShop(place(121.47, 31.23)).getResult());
        // without a place: the fallback
        JsonResult<WarehouseResBO> failed = warehouseService.getNearByShop(new WarehouseReqBO());
        assertEquals("-1", failed.getResult());
        assertEquals("查询失败", failed.getDesc());
    }

    @Test
    public void merchantShopStockHistoryAndBatches() {
        String shop = "S" + id, product = "P" + id, sku = "K" + id;
        MerchantShopStock stock = new MerchantShopStock();
        stock.setId("ms" + id);
        stock.setShopId(shop);
        stock.setProductId(product);
        stock.setSkuId(sku);
        stock.setStock(10);
        // Row ms<id> holds 10 for this run's shop, product and SKU.
        assertEquals(1, shopStockService.insert(stock));
        assertEquals(Integer.valueOf(10), shopStockService.getStockBySkuProduct(shop, product, sku).getStock());
        // The lookup needs shop, product and SKU to match, so another product gives null.
        assertNull(shopStockService.getStockBySkuProduct(shop, "other", sku));
        // 10 − 4 = 6. Asking for 7 of those 6, or for null, then changes nothing and answers 0.
        assertEquals(1, shopStockService.minusMerchantShopStock(shop, product, sku, 4));
        // short or no amount: nothing deducted
        assertEquals(0, shopStockService.minusMerchantShopStock(shop, product, sku, 7));
        assertEquals(0, shopStockService.minusMerchantShopStock(shop, product, sku, null));
        assertEquals(Integer.valueOf(6), shopStockService.getStockBySkuProduct(shop, product, sku).getStock());
        MerchantShopStock change = new MerchantShopStock();
        change.setId("ms" + id);
        change.setStock(8);
        // Only the stock is set, yet the product id reads back unchanged, so the selective update
        // leaves the other columns alone.
        assertEquals(1, shopStockService.updateByPrimaryKeySelective(change));
        assertEquals(product, shopStockService.getStockBySkuProduct(shop, product, sku).getProductId());
        stock.setStock(9);
        // The full update from the complete object sets 9.
        assertEquals(1, shopStockService.updateByPrimaryKey(stock));
        assertEquals(Integer.valueOf(9), shopStockService.getStockBySkuProduct(shop, product, sku).getStock());
        MerchantShopStock second = new MerchantShopStock();
        second.setShopId(shop);
        second.setProductId(product);
        second.setSkuId(sku + "b");
        // Inserted without id or stock, and its stock reads back as 0.
        assertEquals(1, shopStockService.insertSelective(second));
        assertEquals(Integer.valueOf(0), shopStockService.getStockBySkuProduct(shop, product, sku + "b").getStock());
        // Deleting ms<id> leaves the second row in place.
        assertEquals(1, shopStockService.deleteByPrimaryKey("ms" + id));
        assertNull(shopStockService.getStockBySkuProduct(shop, product, sku));

        MerchantShopStockHis his = new MerchantShopStockHis();
        his.setId("h" + id);
        his.setShopId(shop);
        his.setSkuId(sku);
        // A negative stock is stored and read back as given.
        his.setStock(-4);
        assertEquals(1, hisService.insertSelective(his));
        assertEquals(Integer.valueOf(-4), hisService.selectByPrimaryKey("h" + id).getStock());
        his.setStock(-5);
        assertEquals(1, hisService.updateByPrimaryKeySelective(his));
        assertEquals(Integer.valueOf(-5), hisService.selectByPrimaryKey("h" + id).getStock());
        his.setProductId(product);
        // The full update adds the product id to h<id>.
        assertEquals(1, hisService.updateByPrimaryKey(his));
        assertEquals(product, hisService.selectByPrimaryKey("h" + id).getProductId());
        his.setId("h2" + id);
        // The same object goes in again under h2<id>, with stock −5 and the product set.
        assertEquals(1, hisService.insert(his));
        assertEquals(1, hisService.deleteByPrimaryKey("h" + id));
        assertNull(hisService.selectByPrimaryKey("h" + id));
        assertEquals(Integer.valueOf(-5), hisService.selectByPrimaryKey("h2" + id).getStock());

        // B2 is inserted before B1, with 5 and 3 in stock.
        jdbc.update("INSERT INTO merchant_shop_stock_batch_detail (id, batch_id, shop_id, product_id, sku_id, stock) VALUES (?, 'B2', ?, ?, ?, 5), (?, 'B1', ?, ?, ?, 3)",
                "b2" + id, shop, product, sku, "b1" + id, shop, product, sku);
        // Batches come back by batch id, B1 before B2, not in insert order.
        assertEquals(Arrays.asList("B1", "B2"), batchService.queryMerchantShopDetailBySPSKUID(shop, product, sku).stream()
                .map(MerchantShopStockBatchDetail::getBatchId).collect(Collectors.toList()));
        // B1 has 3: taking 3 leaves 0, and taking 1 more answers 0 and changes nothing.
        assertEquals(1, batchService.minusStockBySPSKUID(shop, product, sku, "B1", 3));
        assertEquals(0, batchService.minusStockBySPSKUID(shop, product, sku, "B1", 1));
        // B1 is now 0 and B2 is untouched at 5.
        assertEquals(Arrays.asList(0, 5), batchService.queryMerchantShopDetailBySPSKUID(shop, product, sku).stream()
                .map(MerchantShopStockBatchDetail::getStock).collect(Collectors.toList()));
    }

    /**
     * Current remote count of one SKU at one shop, read through the H2H query.
     */
    private int count(String shopId, String skuId) {
        return stockService.queryH2HProductStock(Arrays.asList(req(shopId, skuId))).get(0).getCount();
    }

    /**
     * Counts all log rows, so the asserts compare differences rather than totals.
     */
    private long logRows() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM monitor_stock_request_log", Long.class);
    }

    private static StockQueryReqVo req(String shopId, String skuId) {
        StockQueryReqVo vo = new StockQueryReqVo();
        vo.setShopId(shopId);
        vo.setSkuId(skuId);
        return vo;
    }

    /**
     * A null skuId builds the entry that the remote service rejects in stockServiceFailures.
     */
    private StockUpdateTransactionReqVo.SkuInfo sku(String shopId, String skuId, int count) {
        StockUpdateTransactionReqVo.SkuInfo sku = new StockUpdateTransactionReqVo.SkuInfo();
        sku.setShopId(shopId);
        sku.setSkuId(skuId);
        // the run's id marks this request in the log
        sku.setProductId("P" + id);
        sku.setCount(count);
        return sku;
    }

    /**
     * The request carries only the SKU list.
     */
    private static StockUpdateTransactionReqVo tx(StockUpdateTransactionReqVo.SkuInfo... skus) {
        StockUpdateTransactionReqVo vo = new StockUpdateTransactionReqVo();
        vo.setSkuIds(Arrays.asList(skus));
        return vo;
    }

    /**
     * Longitude and latitude are set by key name, and they are passed in that order.
     */
    private static WarehouseReqBO place(double longitude, double latitude) {
        WarehouseReqBO bo = new WarehouseReqBO();
        bo.set("longitude", longitude);
        bo.set("latitude", latitude);
        return bo;
    }
}
