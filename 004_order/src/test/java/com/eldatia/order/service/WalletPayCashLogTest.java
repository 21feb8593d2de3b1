/*
 * Checks UsersService payments from the account wallet and from packet money against directly
 * seeded rows: the pay password, the resulting balance, refusal on overdraft, and balance after
 * eight concurrent debits. It also covers the wallet and card-bag log writes, and the merchant
 * cash-log CRUD of MobileMerchantCashLogService plus the sum query of its mapper. Every key
 * carries a base-36 nanoTime suffix, so runs do not collide and no cleanup step is needed.
 * eightAtOnce runs one payment on eight threads, and expect asserts that a call throws a
 * BusinessException with an exact message.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.dao.entity.MallUserWalletLog;
import com.eldatia.order.dao.entity.MobileMerchantCashLog;
import com.eldatia.order.dao.mapperExt.MobileMerchantCashLogMapperExt;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Wallet and packet-money payments with their logs and the pay password; merchant cash logs.
 */
public class WalletPayCashLogTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private UsersService usersService;
    @Autowired
    private MobileMerchantCashLogService cashLogService;
    @Autowired
    private MobileMerchantCashLogMapperExt cashLogMapperExt;

    /**
     * Base 36 keeps the suffix short: a nanoTime of 1000000 gives "lfls".
     */
    private final String id = Long.toString(System.nanoTime(), 36);

    /** Runs the payment eight times at once, on eight threads. */
    private void eightAtOnce(Callable<BigDecimal> payment) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        // invokeAll waits for all eight calls; get rethrows any failure wrapped in
        // ExecutionException, so one failed payment fails the test.
        for (Future<BigDecimal> paid : pool.invokeAll(Collections.nCopies(8, payment))) {
            paid.get();
        }
        pool.shutdown();
    }

    @Test
    public void walletPayments() throws Exception {
        String user = "w" + id;
        // The second account's password, 654321, is used later against the first user to prove
        // that passwords are checked per user.
        jdbc.update("INSERT INTO zdshdb_account (userid, totalcash, paypassword) VALUES (?, 100.00, '123456'), (?, 5.00, '654321')",
                user, "w2" + id);
        // Spaces around the password are accepted. The call returns the new balance: 100.00 - 30 =
        // 70.00.
        assertEquals(0, new BigDecimal("70.00").compareTo(usersService.walletPay(30, user, " 123456 ")));
        // the cached account is evicted by the update
        assertEquals(0, new BigDecimal("50.50").compareTo(usersService.walletPay(19.5, user, "123456")));
        assertEquals(0, new BigDecimal("50.50").compareTo(jdbc.queryForObject(
                "SELECT totalcash FROM zdshdb_account WHERE userid = ?", BigDecimal.class, user)));
        expect("支付密码不正确!", () -> usersService.walletPay(1, user, "654321"));
        // An unknown user gets the same wrong-password message as a bad password.
        expect("支付密码不正确!", () -> usersService.walletPay(1, "none" + id, "123456"));
        // 50.51 exceeds the 50.50 balance by one cent.
        expect("支付失败,余额不足!", () -> usersService.walletPay(50.51, user, "123456"));
        eightAtOnce(() -> usersService.walletPay(5, user, "123456"));
        // Eight debits of 5 take 40 from 50.50, leaving 10.50 only if no concurrent update is
        // lost.
        assertEquals(0, new BigDecimal("10.50").compareTo(jdbc.queryForObject(
                "SELECT totalcash FROM zdshdb_account WHERE userid = ?", BigDecimal.class, user)));

        // The log mirrors the 19.5 payment. create_date is left unset, and the query below checks
        // that the insert fills it.
        MallUserWalletLog log = new MallUserWalletLog();
        log.setRecId("l" + id);
        log.setUserId(user);
        log.setAmount(new BigDecimal("-19.50"));
        log.setTotalAmount(new BigDecimal("50.50"));
        log.setRemarks("订单支付");
        assertEquals(1, usersService.balanceChangeLog(log));
        assertEquals("订单支付", jdbc.queryForObject("SELECT remarks FROM mall_user_wallet_log WHERE rec_id = ? AND create_date IS NOT NULL",
                String.class, "l" + id));
    }

    @Test
    public void packetMoneyPayments() throws Exception {
        // noAccount has a pay password but no mobile_user_account row, which triggers the
        // account-error case.
        String user = "pk" + id, noAccount = "pn" + id;
        jdbc.update("INSERT INTO mobile_user_detail (user_id, paypassword) VALUES (?, 'pw'), (?, 'pw')", user, noAccount);
        jdbc.update("INSERT INTO mobile_user_account (user_id, packet_money) VALUES (?, 130.00)", user);
        // Eight debits of 10 take 80 from 130, leaving 50.
        eightAtOnce(() -> usersService.payPacketMoney(BigDecimal.TEN, user, "pw"));
        // 50 - 20 = 30; the trailing space on the password is accepted.
        assertEquals(0, new BigDecimal("30.00").compareTo(usersService.payPacketMoney(new BigDecimal("20"), user, "pw ")));
        // Paying the exact balance is allowed and leaves zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(usersService.payPacketMoney(new BigDecimal("30"), user, "pw")));
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbc.queryForObject(
                "SELECT packet_money FROM mobile_user_account WHERE user_id = ?", BigDecimal.class, user)));
        expect("支付密码不正确!", () -> usersService.payPacketMoney(BigDecimal.ONE, user, "x"));
        expect("支付密码不正确!", () -> usersService.payPacketMoney(BigDecimal.ONE, "none" + id, "pw"));
        expect("支付失败，账户异常", () -> usersService.payPacketMoney(BigDecimal.ONE, noAccount, "pw"));
        // Even 0.01 is refused once the balance is zero.
        expect("支付失败,余额不足!", () -> usersService.payPacketMoney(new BigDecimal("0.01"), user, "pw"));

        // The row written must store earning type 2 and amount -30, as read back below.
        assertEquals(1, usersService.addCardBagRecord(user, "卡包支付", 2, BigDecimal.ZERO, new BigDecimal("-30")));
        // queryForMap needs exactly one row, so this must be the user's only packet-money log.
        Map<String, Object> row = jdbc.queryForMap("SELECT earning_type, amount, total_amount, remarks FROM mobile_user_packet_money_log WHERE user_id = ?", user);
        assertEquals(2, ((Number) row.get("earning_type")).intValue());
        assertEquals(0, new BigDecimal("-30").compareTo((BigDecimal) row.get("amount")));
        assertEquals("卡包支付", row.get("remarks"));
    }

    @Test
    public void merchantCashLogs() {
        String user = "m" + id;
        // The two logs share a payment number and no type, so their amounts sum to 12.30 + 7.70 =
        // 20.00 below.
        assertEquals(1, cashLogService.insert(cashLog("r1" + id, user, "ORD" + id, "12.30")));
        assertEquals(1, cashLogService.insertSelective(cashLog("r2" + id, user, "ORD" + id, "7.70")));
        MobileMerchantCashLog read = cashLogService.selectByPrimaryKey("r1" + id);
        assertEquals("ORD" + id, read.getPaymentNo());
        assertEquals(0, new BigDecimal("12.30").compareTo(read.getRunningAmount()));
        // the given @Select sums a user's logs of one payment
        assertEquals(0, new BigDecimal("20.00").compareTo((BigDecimal) cashLogMapperExt.querySumAmount(user, "ORD" + id, "1").get("AMOUNT")));

        // A selective update with only the amount set changes that column and keeps paymentNo, as
        // the next checks show.
        MobileMerchantCashLog change = new MobileMerchantCashLog();
        change.setRecordId("r1" + id);
        change.setRunningAmount(new BigDecimal("2.30"));
        assertEquals(1, cashLogService.updateByPrimaryKeySelective(change));
        assertEquals("ORD" + id, cashLogService.selectByPrimaryKey("r1" + id).getPaymentNo());
        assertEquals(0, new BigDecimal("2.30").compareTo(cashLogService.selectByPrimaryKey("r1" + id).getRunningAmount()));
        // A full update by key replaces the payment number too.
        MobileMerchantCashLog whole = cashLog("r2" + id, user, "ORD2" + id, "1.00");
        assertEquals(1, cashLogService.updateByPrimaryKey(whole));
        assertEquals("ORD2" + id, cashLogService.selectByPrimaryKey("r2" + id).getPaymentNo());
        // The first delete removes one row, and deleting the same key again returns 0.
        assertEquals(1, cashLogService.deleteByPrimaryKey("r1" + id));
        assertNull(cashLogService.selectByPrimaryKey("r1" + id));
        assertEquals(0, cashLogService.deleteByPrimaryKey("r1" + id));
    }

    /**
     * noType "1" matches the type argument passed to querySumAmount.
     */
    private static MobileMerchantCashLog cashLog(String recordId, String userId, String paymentNo, String amount) {
        MobileMerchantCashLog log = new MobileMerchantCashLog();
        log.setRecordId(recordId);
        log.setUserId(userId);
        log.setPaymentNo(paymentNo);
        log.setNoType("1");
        log.setRunningAmount(new BigDecimal(amount));
        return log;
    }

    /**
     * fail throws an AssertionError, which this catch does not handle, so a call that returns
     * normally fails the test; exceptions of any other type also propagate.
     */
    private static void expect(String message, Runnable call) {
        try {
            call.run();
            fail("expected: " + message);
        } catch (BusinessException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
