/*
 * Checks payment consume logs, local user balances, and remote account and member calls. Order and
 * log ids come from IDLongKey, and text keys carry a suffix unique to each test instance, so every
 * run writes new rows. In the consume-log test, each step builds on the amounts the step before it
 * left: logs are written, then summed, then refunded, then deleted. The split test divides one
 * order's logs over two orders in proportion to their amounts. The remote test changes a shared
 * balance and restores it afterwards, so a later run starts from the same figure. The helpers at
 * the end build logs, orders, payment maps and request objects field by field.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.member.model.inner.request.ThirdWebBindingReqVo;
import com.eldatia.cloud.member.model.vo.response.inner.GetLogoAndNikcNameVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.ApplyCombinedPaymentReqBO;
import com.eldatia.cloud.mobile.account.api.model.bo.request.ApplyCombinedPaymentReqV2BO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountChangeInfo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.ApplyCombinedPaymentResBO;
import com.eldatia.cloud.mobile.account.api.model.bo.response.ApplyCombinedPaymentResV2BO;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderConsumeLog;
import com.eldatia.order.dao.entity.MobileUserAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.clients.PassThrough;

/**
 * Payment consume logs, user balances and the remote account and member calls. The
 * mobile-account and member stand-ins answer from the records "accounts" (MU5001, MU5002) and "members" of
 * stubs/services/data.json.
 */
public class ConsumeLogAccountTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private IDLongKey idLongKey;
    @Autowired
    private MobileOrderConsumeLogService consumeLogService;
    /**
     * The DAO is used directly to compare its batch read and primary-key read with what the
     * service returns.
     */
    @Autowired
    private MobileOrderConsumeLogDAO consumeLogDAO;
    @Autowired
    private MobileOrderService orderService;
    @Autowired
    private MobileUserAccountService userAccountService;
    @Autowired
    private AccountService accountService;

    /**
     * The base-36 text of System.nanoTime(), used in pay numbers, accounts, user ids and keys that
     * must miss.
     */
    private final String id = Long.toString(System.nanoTime(), 36);

    @Test
    public void consumeLogsRefundsAndThirdPayAmounts() {
        // Both orders share one pay number, so queries by pay number cover the logs of both.
        Long o1 = idLongKey.nextId(), o2 = idLongKey.nextId();
        String payNo = "PN" + id, account = "acc" + id;
        jdbc.update("INSERT INTO mobile_order (order_id, buyer_id, pay_no) VALUES (?, 'u1', ?), (?, 'u1', ?)", o1, payNo, o2, payNo);
        // Type 3 paid 30 with the account and pay number; the type 1 log of 20 has neither.
        assertEquals(1, consumeLogService.createConsumeLog(o1, 3, new BigDecimal("30"), new BigDecimal("30"), account, payNo));
        assertEquals(1, consumeLogService.createConsumeLog(o1, 1, new BigDecimal("20"), new BigDecimal("20"), null, null));
        MobileOrderConsumeLog wechat = log(o2, 4, "12.50"), coupon = log(o2, 5, "5");
        wechat.setConsumeAccount(account);
        // The WeChat log carries the same account as the type 3 log; the coupon log has none.
        assertEquals(2, consumeLogService.insertBatch(Arrays.asList(wechat, coupon)));

        List<MobileOrderConsumeLog> logs = consumeLogService.logByOrderId(o1);
        // Type 1 comes back first even though the type 3 log was created first.
        assertEquals(Arrays.asList(1, 3), logs.stream().map(MobileOrderConsumeLog::getConsumeType).collect(Collectors.toList()));
        assertNull(logs.get(0).getConsumeAccount());
        assertEquals(Arrays.asList(4, 5), consumeLogService.selectOrderPayTypeList(o2));
        assertEquals(4, consumeLogService.selectLogByOrderIdList(Arrays.asList(o1, o2)).size());
        assertEquals(4, consumeLogDAO.selectLogByOrderIdList(Arrays.asList(o1, o2)).size());
        assertTrue(consumeLogDAO.selectLogByOrderIdList(Collections.<Long>emptyList()).isEmpty());
        // Order o1 sums to 30 + 20 = 50.
        assertEquals(0, new BigDecimal("50").compareTo(consumeLogService.countOrderConsumeAmount(o1)));
        // Adding o2 gives 50 + 12.50 + 5 = 67.50.
        assertEquals(0, new BigDecimal("67.50").compareTo(consumeLogService.countOrderListConsumeAmount(Arrays.asList(o1, o2))));
        // An order with no logs sums to zero, not null.
        assertEquals(0, BigDecimal.ZERO.compareTo(consumeLogService.countOrderConsumeAmount(idLongKey.nextId())));
        // only Alipay and WeChat count as third-party payment; an unknown pay number has none
        assertEquals(0, new BigDecimal("42.50").compareTo(orderService.countThirdPayAmountByPayNo(payNo)));
        // Unlike the per-order sum, an unknown pay number gives null instead of zero.
        assertNull(orderService.countThirdPayAmountByPayNo("none" + id));
        // The account appears on two logs: o1's type 3 log and o2's WeChat log.
        assertEquals(Integer.valueOf(2), orderService.queryOrderPayAccountUseNum(account));

        // refunds come off the refundable amount, never below zero
        Long alipayId = logs.get(1).getConsumeId();
        // Refunding 10 leaves 20 refundable, so asking for 20.01 updates no row and the amount
        // stays at 20.
        assertEquals(1, consumeLogService.updateConsumeLogCanRefundAmount(alipayId, new BigDecimal("10")));
        assertEquals(0, consumeLogService.updateConsumeLogCanRefundAmount(alipayId, new BigDecimal("20.01")));
        assertEquals(0, new BigDecimal("20").compareTo(consumeLogDAO.selectByPrimaryKey(alipayId).getCanRefundAmount()));
        // Only the consume number is set, so a selective update leaves the amounts as they are.
        MobileOrderConsumeLog change = new MobileOrderConsumeLog();
        change.setConsumeId(alipayId);
        change.setConsumeNo("PN2" + id);
        assertEquals(1, consumeLogService.updateByPrimaryKeySelective(change));
        assertEquals("PN2" + id, consumeLogService.selectByPrimaryKey(alipayId).getConsumeNo());
        assertEquals(3, consumeLogService.updateBatchCanRefundToZero(Arrays.asList(alipayId, wechat.getConsumeId(), coupon.getConsumeId())));
        // An empty id list updates nothing and raises no error.
        assertEquals(0, consumeLogService.updateBatchCanRefundToZero(Collections.<Long>emptyList()));
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbc.queryForObject(
                "SELECT SUM(can_refund_amount) FROM mobile_order_consume_log WHERE order_id = ?", BigDecimal.class, o2)));

        // a log needs its amount
        MobileOrderConsumeLog noAmount = log(o1, 2, null);
        try {
            consumeLogService.insertSelective(noAmount);
            fail("amount is required");
        } catch (DataIntegrityViolationException expected) {
        }
        assertEquals(2, consumeLogService.deleteByIdList(Arrays.asList(wechat.getConsumeId(), coupon.getConsumeId())));
        assertEquals(1, consumeLogService.deleteByPrimaryKey(alipayId));
        assertEquals(0, consumeLogService.deleteByPrimaryKey(alipayId));
        // After the deletes, only o1's type 1 log of 20 remains.
        assertEquals(1, consumeLogService.logByOrderId(o1).size());
        assertTrue(consumeLogService.logByOrderId(o2).isEmpty());
    }

    @Test
    public void splitOrderGetsItsShareOfEachPayment() {
        Long original = idLongKey.nextId();
        // The original logs total 10 + 50 + 40 = 100, which equals the two split orders, 60 + 40.
        consumeLogService.insertBatch(Arrays.asList(log(original, 5, "10"), log(original, 1, "50"), log(original, 3, "40")));
        MobileOrder a = order(idLongKey.nextId(), "60"), b = order(idLongKey.nextId(), "40");
        // Rebuilding moves the original logs onto the new orders, and also sets pay method and
        // ticket amount on the order objects passed in.
        consumeLogService.rebuiltConsumeLog(original, Arrays.asList(a, b));

        assertTrue(consumeLogService.logByOrderId(original).isEmpty());
        // Type 5 is shared by amount: 10 × 60/100 = 6 for a and 4 for b. Order a then takes all 50
        // of type 1 and 54 − 50 = 4 of type 3, while b takes the remaining 36 of type 3.
        assertEquals(amounts(1, "50.00", 3, "4.00", 5, "6.00"), amounts(consumeLogService.logByOrderId(a.getOrderId())));
        assertEquals(amounts(3, "36.00", 5, "4.00"), amounts(consumeLogService.logByOrderId(b.getOrderId())));
        // packet money with Alipay is the combined Alipay method; Alipay alone stays Alipay
        assertEquals("8", a.getPayMethod());
        assertEquals("1", b.getPayMethod());
        // The ticket amount of a equals its type 5 share, 6.
        assertEquals(0, new BigDecimal("6").compareTo(a.getTicketAmount()));
        // the paying account falls back to the buyer
        assertEquals("buyer", consumeLogService.logByOrderId(b.getOrderId()).get(0).getConsumeAccount());

        // an order without logs is left alone
        consumeLogService.rebuiltConsumeLog(idLongKey.nextId(), Collections.singletonList(order(idLongKey.nextId(), "1")));
    }

    @Test
    public void userBalances() {
        String user = "ua" + id, other = "ub" + id;
        MobileUserAccount account = new MobileUserAccount();
        account.setUserId(user);
        account.setPacketMoney(new BigDecimal("100"));
        assertEquals(1, userAccountService.insert(account));
        MobileUserAccount bare = new MobileUserAccount();
        bare.setUserId(other);
        // Only the user id is given, yet the packet money reads back as zero, not null.
        assertEquals(1, userAccountService.insertSelective(bare));
        assertEquals(0, BigDecimal.ZERO.compareTo(userAccountService.selectByPrimaryKey(other).getPacketMoney()));

        // balance: deducted only when enough is left
        assertEquals(1, userAccountService.deductUserBalance(user, new BigDecimal("30.50")));
        assertEquals(0, userAccountService.deductUserBalance(user, new BigDecimal("69.51")));
        assertEquals(1, userAccountService.addUserBalance(user, new BigDecimal("0.50")));
        assertEquals(0, new BigDecimal("70").compareTo(userAccountService.selectByUserId(user).getPacketMoney()));
        // An unknown user updates no row instead of creating one.
        assertEquals(0, userAccountService.addUserBalance("none" + id, BigDecimal.ONE));

        // withdrawable money
        MobileUserAccount change = new MobileUserAccount();
        change.setUserId(user);
        change.setCanTakenMoney(new BigDecimal("25"));
        assertEquals(1, userAccountService.updateByPrimaryKeySelective(change));
        // 25 − 5 leaves 20, so 20.01 is refused, and the packet money is untouched.
        assertEquals(1, userAccountService.deductUserCanTakenMoney(user, new BigDecimal("5")));
        assertEquals(0, userAccountService.deductUserCanTakenMoney(user, new BigDecimal("20.01")));
        MobileUserAccount read = userAccountService.account(user);
        assertEquals(0, new BigDecimal("20").compareTo(read.getCanTakenMoney()));
        assertEquals(0, new BigDecimal("70").compareTo(read.getPacketMoney()));
        assertNull(userAccountService.account("none" + id));

        // earnings: the amounts given are added, null ones left
        assertEquals(1, userAccountService.updateAccount(new BigDecimal("8"), null, new BigDecimal("8"), new BigDecimal("3"),
                new BigDecimal("5"), new BigDecimal("-10"), user));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM mobile_user_account WHERE user_id = ?", user);
        assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) row.get("earning_amount")));
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) row.get("taken_amount")));
        assertEquals(0, new BigDecimal("5").compareTo((BigDecimal) row.get("total_self_earning")));
        assertEquals(0, new BigDecimal("60").compareTo((BigDecimal) row.get("packet_money")));

        // The object still has the can-taken money it was inserted with, not set, so after the
        // full update that column reads back as zero instead of 20.
        account.setPacketMoney(new BigDecimal("1.25"));
        assertEquals(1, userAccountService.updatePacketMoney(account));
        assertEquals(1, userAccountService.updateByPrimaryKey(account));
        assertEquals(0, BigDecimal.ZERO.compareTo(userAccountService.selectByPrimaryKey(user).getCanTakenMoney()));
        assertEquals(0, new BigDecimal("1.25").compareTo(userAccountService.selectByPrimaryKey(user).getPacketMoney()));
        // The bare account is deleted last, since it was only needed to show the default balance.
        assertEquals(1, userAccountService.deleteByPrimaryKey(other));
        assertNull(userAccountService.selectByPrimaryKey(other));
    }

    @Test
    public void remoteAccountAndMember() {
        AccountChangeInfo before = accountService.queryUserAccountInfo("MU5001");
        assertEquals("MU5001", before.getUserId());
        assertNull(accountService.queryUserAccountInfo("none" + id));

        // combined payment: the balance pays what it can, the rest is left for the other payment
        ApplyCombinedPaymentResV2BO paid = accountService.applyCombinedPaymentV2(
                pass(new ApplyCombinedPaymentReqV2BO(), "userId", "MU5001", "orderInfoList", Collections.singletonList(payOrder(7001, 1.5))));
        assertTrue(paid.isAllPayFinish());
        assertTrue(paid.isUseBalance());
        AccountChangeInfo after = accountService.queryUserAccountInfo("MU5001");
        assertEquals(0, before.getPacketMoney().subtract(new BigDecimal("1.5")).compareTo(after.getPacketMoney()));
        // an unknown user, and an empty order list, pay nothing
        ApplyCombinedPaymentResV2BO none = accountService.applyCombinedPaymentV2(
                pass(new ApplyCombinedPaymentReqV2BO(), "userId", "none" + id, "orderInfoList", Collections.singletonList(payOrder(7002, 1))));
        assertFalse(none.isAllPayFinish());
        assertTrue(none.getOrderInfoList().isEmpty());
        // Without an order list, the balance is not used.
        assertFalse(accountService.applyCombinedPaymentV2(pass(new ApplyCombinedPaymentReqV2BO(), "userId", "MU5001")).isUseBalance());
        // With useBalance false, both orders come back unpaid.
        ApplyCombinedPaymentResBO noBalance = accountService.applyCombinedPayment(pass(new ApplyCombinedPaymentReqBO(),
                "userId", "MU5001", "useBalance", false, "orderInfoList", Arrays.asList(payOrder(7003, 2), payOrder(7004, 3))));
        assertEquals(2, noBalance.getOrderInfoList().size());
        assertFalse(noBalance.isAllPayFinish());
        assertFalse(noBalance.isUseBalance());

        // the balance change puts the 1.5 back; too large a withdrawal is refused
        assertTrue(accountService.updateAccount(new AccountChangeInfo().setUserId("MU5001").setPacketMoney(new BigDecimal("1.5"))));
        assertEquals(0, before.getPacketMoney().compareTo(accountService.queryUserAccountInfo("MU5001").getPacketMoney()));
        assertFalse(accountService.updateAccount(new AccountChangeInfo().setUserId("none" + id).setPacketMoney(BigDecimal.ONE)));
        // A withdrawal larger than the account holds is refused, with the reason in the result's
        // desc.
        JsonResult refused = accountService.updateAccountV2(new AccountChangeInfo().setUserId("MU5001").setTakenAmount(new BigDecimal("-1000000")));
        assertEquals("账户余额不足", refused.getDesc());

        assertTrue(accountService.checkPayPassword("MU5001", "135790"));
        assertFalse(accountService.checkPayPassword("MU5001", "246800"));
        assertFalse(accountService.checkPayPassword("none" + id, "135790"));

        // The unknown id is left out, and the rest follow the request order, MU5002 before MU5001.
        List<GetLogoAndNikcNameVo> logos = accountService.queryLogoAndNickNameByUserIds(Arrays.asList("MU5002", "none" + id, "MU5001"));
        assertEquals(Arrays.asList("星禾二号", "星禾一号"), logos.stream().map(GetLogoAndNikcNameVo::getNickname).collect(Collectors.toList()));
        assertTrue(logos.get(0).getHeadLogo().endsWith("mu5002.png"));
        assertEquals("13900005002", accountService.getUserPhoneByUserId("MU5002"));
        assertNull(accountService.getUserPhoneByUserId("none" + id));

        // binding a phone: another user's phone answers that user, a new one is bound to the web user itself
        assertEquals("MU5001", accountService.webBindPhone(bind("MU5003", "13900005001")));
        // "137" plus an eight-digit number; for example, a remainder of 42 gives 10000042, so the
        // phone is 13710000042.
        String phone = "137" + (System.nanoTime() % 10000000L + 10000000L);
        assertEquals("MU5003", accountService.webBindPhone(bind("MU5003", phone)));
        assertEquals(phone, accountService.getUserPhoneByUserId("MU5003"));
        // An unknown user and a missing phone are both refused with BusinessException.
        for (ThirdWebBindingReqVo wrong : Arrays.asList(bind("none" + id, phone), bind("MU5003", null))) {
            try {
                accountService.webBindPhone(wrong);
                fail("not bound");
            } catch (BusinessException expected) {
            }
        }
    }

    /**
     * The user id has a setter; the phone is set by field name.
     */
    private static ThirdWebBindingReqVo bind(String userId, String phone) {
        ThirdWebBindingReqVo req = new ThirdWebBindingReqVo();
        req.setUserId(userId);
        req.set("phone", phone);
        return req;
    }

    /**
     * One element of orderInfoList, keyed by "orderId" and "amount", as the account requests
     * expect.
     */
    private static Map<String, Object> payOrder(long orderId, double amount) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", orderId);
        order.put("amount", amount);
        return order;
    }

    /**
     * Treats fields as name and value pairs; an odd count throws ArrayIndexOutOfBoundsException,
     * and a name that is not a String throws ClassCastException.
     */
    private static <T extends PassThrough> T pass(T bo, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            bo.set((String) fields[i], fields[i + 1]);
        }
        return bo;
    }

    /**
     * Each log gets a new id, and its refundable amount starts equal to its amount; a null amount
     * leaves both null.
     */
    private MobileOrderConsumeLog log(Long orderId, int type, String amount) {
        MobileOrderConsumeLog log = new MobileOrderConsumeLog();
        log.setConsumeId(idLongKey.nextId());
        log.setOrderId(orderId);
        log.setConsumeType(type);
        log.setAmount(amount == null ? null : new BigDecimal(amount));
        log.setCanRefundAmount(log.getAmount());
        return log;
    }

    /**
     * Amount and original amount are equal, and the buyer is always "buyer", which the split test
     * expects as the fallback account.
     */
    private static MobileOrder order(Long orderId, String amount) {
        MobileOrder order = new MobileOrder();
        order.setOrderId(orderId);
        order.setBuyerId("buyer");
        order.setAmount(new BigDecimal(amount));
        order.setOrginalAmount(new BigDecimal(amount));
        return order;
    }

    /**
     * Pairs become "type:amount", so (1, "50.00") gives "1:50.00" to compare with the logs.
     */
    private static List<String> amounts(Object... typeAndAmount) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < typeAndAmount.length; i += 2) {
            out.add(typeAndAmount[i] + ":" + typeAndAmount[i + 1]);
        }
        return out;
    }

    private static List<String> amounts(List<MobileOrderConsumeLog> logs) {
        // setScale(2) makes a stored 50 read as "50.00"; it would throw ArithmeticException for an
        // amount with more than two decimals, since no rounding mode is given.
        return logs.stream().map(l -> l.getConsumeType() + ":" + l.getAmount().setScale(2)).collect(Collectors.toList());
    }
}
