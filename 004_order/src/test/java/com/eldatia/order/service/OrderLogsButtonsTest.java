/*
 * Exercises, against the test database, the services for order logs, per-version order buttons,
 * order-handler accounts, evaluation details and per-shop sales counts. Every key comes fresh from
 * IDLongKey, so rows left in the shared tables by other tests or runs never match these queries.
 * Results are read back through each service's own select methods, or through JdbcTemplate where
 * no service read is used. The log test depends on createOrderLog returning an unsaved entity that
 * already carries its id, while createOrderLogAndSave also writes the row.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.dao.entity.AppEvalutionDetail;
import com.eldatia.order.dao.entity.MobileOrderButton;
import com.eldatia.order.dao.entity.MobileOrderLog;
import com.eldatia.order.dao.entity.SystemAccount;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Order logs, order buttons, order handlers, evaluations and shop sales volume.
 */
public class OrderLogsButtonsTest extends OrderTestBase {

    @Autowired
    private MobileOrderLogService logService;
    @Autowired
    private MobileOrderButtonService buttonService;
    @Autowired
    private SystemAccountService systemAccountService;
    @Autowired
    private AppEvalutionDetailService evalutionService;
    @Autowired
    private MobileSalesVolumeCountService salesVolumeService;
    /**
     * Supplies unique ids for orders, logs, buttons and app versions, which keeps each run's rows
     * apart from earlier data.
     */
    @Autowired
    private IDLongKey idLongKey;
    /**
     * Used to insert accounts directly and to read back evaluation content and sales volumes
     * without going through the services.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    public void orderLogsOfMainAndSubOrders() {
        // Two order ids. queryList takes both and merges their logs, and a null second id limits
        // it to the first order.
        Long main = idLongKey.nextId(), sub = idLongKey.nextId();
        logService.createOrderLogAndSave(main, "u1", "ios", "1", "1", "127.0.0.1", "提交订单");
        // createOrderLog only builds the log
        MobileOrderLog hidden = logService.createOrderLog(sub, "admin", "web", "2", "0", "10.0.0.1", "修改价格");
        // The built log already has an id but no row yet, so the read returns null.
        assertNull(logService.selectByPrimaryKey(hidden.getLogId()));
        MobileOrderLog shown = logService.createOrderLog(sub, "admin", "web", "3", "1", "10.0.0.1", "发货");
        // insertBatch returns the number of rows written: one for each of the two logs.
        assertEquals(2, logService.insertBatch(Arrays.asList(hidden, shown)));

        // Without a filter, both orders' logs come back: 1 on main plus 2 on sub gives 3.
        assertEquals(3, logService.queryList(main, sub, null).size());
        // The third argument filters on the value passed fifth to createOrderLog. With "1", the
        // hidden log (which was given "0") drops out and 2 remain.
        assertEquals(2, logService.queryList(main, sub, "1").size());
        List<MobileOrderLog> mainLogs = logService.queryList(main, null, null);
        assertEquals(1, mainLogs.size());
        assertEquals("提交订单", mainLogs.get(0).getContents());
        assertEquals("ios", mainLogs.get(0).getClientType());

        hidden.setContents("修改运费");
        hidden.setOptIp(null);
        // The selective update skips null fields, so the IP stored earlier survives.
        assertEquals(1, logService.updateByPrimaryKeySelective(hidden));
        assertEquals("10.0.0.1", logService.selectByPrimaryKey(hidden.getLogId()).getOptIp());
        // The full update writes every column, so the null IP is now stored.
        assertEquals(1, logService.updateByPrimaryKey(hidden));
        MobileOrderLog read = logService.selectByPrimaryKey(hidden.getLogId());
        assertEquals("修改运费", read.getContents());
        assertNull(read.getOptIp());
        MobileOrderLog plain = logService.createOrderLog(main, "u1", "ios", "4", "1", null, "取消");
        assertEquals(1, logService.insert(plain));
        assertEquals(1, logService.insertSelective(logService.createOrderLog(main, "u1", "ios", "4", "1", null, "再次取消")));
        // After deleting plain, main keeps its submit log and the log inserted selectively, which
        // makes 2.
        assertEquals(1, logService.deleteByPrimaryKey(plain.getLogId()));
        assertEquals(2, logService.queryList(main, null, null).size());
    }

    @Test
    public void buttonsHandlersEvaluationsAndSalesVolume() {
        // buttons by app version; an unknown version gets no fallback
        String version = "v" + idLongKey.nextId();
        MobileOrderButton button = new MobileOrderButton();
        button.setId(idLongKey.nextId());
        button.setVersionId(version);
        // Stored with surrounding spaces; the read by version returns the value without them.
        button.setWaitPayListButton(" pay,cancel ");
        assertEquals(1, buttonService.insert(button));
        MobileOrderButton byVersion = buttonService.getButtonByVersionId(version);
        assertEquals(button.getId(), byVersion.getId());
        assertEquals("pay,cancel", byVersion.getWaitPayListButton());
        // An unknown version yields null rather than the default row.
        assertNull(buttonService.getButtonByVersionId(version + "-unknown"));
        // A row with no version id, which getDefaultButton returns.
        MobileOrderButton defaults = new MobileOrderButton();
        defaults.setId(idLongKey.nextId());
        defaults.setFinishListButton("evaluate");
        assertEquals(1, buttonService.insertSelective(defaults));
        assertTrue(buttonService.getDefaultButton().getVersionId() == null);
        defaults.setCancelListButton("delete");
        // Selective update changes only the non-null cancel list and leaves the finish list as it
        // was.
        assertEquals(1, buttonService.updateByPrimaryKeySelective(defaults));
        assertEquals("delete", buttonService.selectByPrimaryKey(defaults.getId()).getCancelListButton());
        defaults.setFinishListButton(null);
        // The full update writes the null finish list, so the column becomes null.
        assertEquals(1, buttonService.updateByPrimaryKey(defaults));
        assertNull(buttonService.selectByPrimaryKey(defaults.getId()).getFinishListButton());
        assertEquals(1, buttonService.deleteByPrimaryKey(defaults.getId()));
        assertNull(buttonService.selectByPrimaryKey(defaults.getId()));

        // order handlers: the accounts of the handler role
        long handler = idLongKey.nextId(), other = idLongKey.nextId();
        // Two accounts inserted directly: the first carries the role id that getOrderHandlers
        // selects, and the second has a different role.
        jdbc.update("INSERT INTO system_account (id, nick_name, role_id) VALUES (?, '客服甲', '763685942463565824'), (?, '财务', '1')", handler, other);
        // Ids are compared as strings because SystemAccount ids are strings, while the inserted
        // keys are longs.
        List<String> handlers = systemAccountService.getOrderHandlers().stream().map(SystemAccount::getId).collect(Collectors.toList());
        assertTrue(handlers.contains(String.valueOf(handler)));
        assertTrue(!handlers.contains(String.valueOf(other)));

        AppEvalutionDetail evaluation = new AppEvalutionDetail();
        evaluation.setEvalId(UUIDUtil.generateUUID());
        evaluation.setOrderId(idLongKey.nextId());
        evaluation.setContent("好评");
        assertEquals(1, evalutionService.insertSelective(evaluation));
        // Read back with SQL because the row is inserted with insertSelective.
        assertEquals("好评", jdbc.queryForObject("SELECT content FROM app_evalution_detail WHERE eval_id = ?", String.class, evaluation.getEvalId()));

        // sales volume: one row per shop and SKU, later sales add up
        String shop = "shop-" + idLongKey.nextId();
        // The two sales on the same shop and sku-1 add up to 2 + 3 = 5 in one row. The sale on
        // sku-2 gets its own row with 1, so the query ordered by SKU yields [5, 1].
        salesVolumeService.addShopSalesVolume(shop, "sku-1", "p-1", "C1", 2);
        salesVolumeService.addShopSalesVolume(shop, "sku-1", "p-1", "C1", 3);
        salesVolumeService.addShopSalesVolume(shop, "sku-2", "p-1", "C2", 1);
        assertEquals(Arrays.asList(5, 1), jdbc.queryForList(
                "SELECT sales_volume FROM mobile_sales_volume_count WHERE shop_id = ? ORDER BY sku_id", Integer.class, shop));
    }
}
