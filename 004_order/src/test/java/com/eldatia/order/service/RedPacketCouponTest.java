/*
 * Integration tests of red packets, order red-packet logs, coupons, tickets and E-cards. Remote
 * requests are built with dto, which fills a PassThrough request by name and value, and replies
 * are read back through get by field name. The log test writes rows through both the service and
 * the DAO, then checks the sums before and after updateRedPacketStatus gives a packet back.
 * Tickets are inserted with JdbcTemplate and read through AppUserTicketService. The per-instance
 * id and code make the user ids, shop ids and order codes of each run new.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldatia.cloud.mobile.account.api.model.bo.request.UserTicketUpdateReqBo;
import com.eldatia.cloud.promotion.model.bo.request.CancelUseCashCouponReqBO;
import com.eldatia.cloud.promotion.model.bo.request.CouponCartRequestVo;
import com.eldatia.cloud.promotion.model.bo.request.CouponPriceRequestVo;
import com.eldatia.cloud.promotion.model.bo.request.CouponRequestVo;
import com.eldatia.cloud.promotion.model.bo.request.TryUseCashCouponReqBO;
import com.eldatia.cloud.promotion.model.bo.response.TryUseCashCouponResBO;
import com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response.IsPromotionProductReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.platform.ecard.response.IsPromotionProductResDTO;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.api.module.request.CouponStatusReqVO;
import com.eldatia.order.api.module.response.CouponStatusResDTO;
import com.eldatia.order.dao.entity.AppUserTicket;
import com.eldatia.order.dao.entity.MobileOrderRedPacketLog;
import com.eldatia.redpacket.api.module.bo.RedPacketCacheBO;
import com.eldatia.redpacket.api.module.request.ClearUserRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.DeductUserAccumulateConsumeReqDTO;
import com.eldatia.redpacket.api.module.request.QueryOrderBindRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.SendImmediateRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.SendNewUserRedPacketReqDTO;
import com.eldatia.redpacket.api.module.request.cloud.CloudRedPacketByCreateParam;
import com.eldatia.redpacket.api.module.request.cloud.CloudRedPacketParam;
import com.google.common.collect.ImmutableMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.clients.PassThrough;

/**
 * Red packets and their order logs; coupons, tickets and E-cards. The redpacket, promotion
 * and mobile-account stand-ins answer from the records "redPackets", "redPacketRules", "redPacketConsumes",
 * "cloudRedPackets", "fullCutCoupons", "cashCoupons", "eCardProducts" and "tickets" of stubs/services/data.json.
 */
public class RedPacketCouponTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private RedPacketService redPacketService;
    @Autowired
    private MobileOrderRedPacketLogService logService;
    @Autowired
    private MobileOrderRedPacketLogDao logDao;
    @Autowired
    private CouponsService couponsService;
    @Autowired
    private RemoteFullCutCouponService fullCutService;
    @Autowired
    private AppUserTicketService ticketService;
    @Autowired
    private ECardProductService eCardService;

    private final String id = Long.toString(System.nanoTime(), 36);
    /**
     * Multiplying the clock by 1000 leaves three low digits for the nanoTime remainder, so the
     * code differs between close runs. The tests use code, code + 1 and code + 2 as separate order
     * codes.
     */
    private final long code = System.currentTimeMillis() * 1000 + System.nanoTime() % 1000;

    @Test
    public void remoteRedPackets() {
        String user = "rp" + id;
        assertTrue(redPacketService.sendNewUserRedPacketToUser(dto(new SendNewUserRedPacketReqDTO(), "userId", user)));
        // once per user; a request without user
        assertFalse(redPacketService.sendNewUserRedPacketToUser(dto(new SendNewUserRedPacketReqDTO(), "userId", user)));
        assertFalse(redPacketService.sendNewUserRedPacketToUser(new SendNewUserRedPacketReqDTO()));

        assertTrue(redPacketService.sendImmediateRedPacketToUser(dto(new SendImmediateRedPacketReqDTO(),
                "userId", user, "orderCode", code, "orderAmount", 60)));
        // The same order code cannot trigger a second immediate packet.
        assertFalse(redPacketService.sendImmediateRedPacketToUser(dto(new SendImmediateRedPacketReqDTO(),
                "userId", user, "orderCode", code, "orderAmount", 60)));
        // below the rule's minimum order amount
        assertFalse(redPacketService.sendImmediateRedPacketToUser(dto(new SendImmediateRedPacketReqDTO(),
                "userId", user, "orderCode", code + 1, "orderAmount", 49.99)));
        // the order's packet is cleared once; another user's order clears nothing
        assertFalse(redPacketService.clearUserRedPacketByOrderCode(dto(new ClearUserRedPacketReqDTO(), "userId", "x", "orderCode", code)));
        assertTrue(redPacketService.clearUserRedPacketByOrderCode(dto(new ClearUserRedPacketReqDTO(), "userId", user, "orderCode", code)));
        assertFalse(redPacketService.clearUserRedPacketByOrderCode(dto(new ClearUserRedPacketReqDTO(), "userId", user, "orderCode", code)));

        // The recorded order 960001 binds packets worth 15.0 in total. This run's order has an
        // empty packet list, and a request without an order code gets null.
        assertEquals(15.0, ((Number) redPacketService.queryOrderBindRedPacket(
                dto(new QueryOrderBindRedPacketReqDTO(), "orderCode", 960001)).get("totalMoney")).doubleValue(), 0.001);
        assertEquals(0, ((List<?>) redPacketService.queryOrderBindRedPacket(
                dto(new QueryOrderBindRedPacketReqDTO(), "orderCode", code)).get("redPacketList")).size());
        assertNull(redPacketService.queryOrderBindRedPacket(new QueryOrderBindRedPacketReqDTO()));

        // MU3001 can give up 0.01 of accumulated consumption. MU3002 cannot give up 1000, and the
        // new user has nothing to deduct.
        assertTrue(redPacketService.deductUserAccumulateConsume(dto(new DeductUserAccumulateConsumeReqDTO(), "userId", "MU3001", "amount", 0.01)));
        assertFalse(redPacketService.deductUserAccumulateConsume(dto(new DeductUserAccumulateConsumeReqDTO(), "userId", "MU3002", "amount", 1000)));
        assertFalse(redPacketService.deductUserAccumulateConsume(dto(new DeductUserAccumulateConsumeReqDTO(), "userId", user, "amount", 1)));

        // a shop's cloud pool: the one packet put in is taken once
        String shop = "cs" + id;
        redPacketService.insetOneCloudRedPacket(dto(new CloudRedPacketByCreateParam(), "shopId", shop, "money", 2.5));
        // Querying takes the one packet from the shop's pool and assigns it to the user, so the
        // second query at 341 finds the pool empty.
        RedPacketCacheBO packet = redPacketService.queryCloudRedPacket(dto(new CloudRedPacketParam(), "shopId", shop, "userId", user));
        assertEquals(2.5, ((Number) packet.get("money")).doubleValue(), 0.001);
        assertEquals(user, packet.get("userId"));
        assertNull(redPacketService.queryCloudRedPacket(dto(new CloudRedPacketParam(), "shopId", shop, "userId", user)));
    }

    @Test
    public void orderRedPacketLogs() {
        String s1 = "s1" + id, s2 = "s2" + id;
        // The first insert goes through the service and the rest through the DAO. Order code gets
        // a (3.50, shop s1) and b (1.25, shop s2), and code + 1 gets c (2.00, shop s1).
        assertEquals(1, logService.insert(log("a" + id, code, s1, "3.50")));
        assertEquals(1, logDao.insert(log("b" + id, code, s2, "1.25")));
        assertEquals(1, logDao.insert(log("c" + id, code + 1, s1, "2.00")));
        // The sum is 3.50 + 1.25 = 4.75. compareTo ignores scale, so 4.750 would also pass.
        assertEquals(0, new BigDecimal("4.75").compareTo(logService.queryRedPacketMoneyByOrderCode(code)));
        // An order code with no logs gives null, not zero.
        assertNull(logService.queryRedPacketMoneyByOrderCode(code + 2));
        // The shop list s1 and s2 covers all three rows: 3.50 + 1.25 + 2.00 = 6.75.
        assertEquals(0, new BigDecimal("6.75").compareTo(logDao.queryRedPacketByOrderCodeList(Arrays.asList(s1, s2))));
        // An empty list and a list with no matches both give BigDecimal.ZERO rather than null.
        assertEquals(BigDecimal.ZERO, logDao.queryRedPacketByOrderCodeList(Collections.emptyList()));
        assertEquals(BigDecimal.ZERO, logDao.queryRedPacketByOrderCodeList(Collections.singletonList("none" + id)));
        // The map is keyed by the order code as a string. code + 2 has no logs, so only two
        // entries remain.
        Map<String, BigDecimal> byOrder = logDao.queryRedPacketMoneyByOrderCodeList(Arrays.asList(code, code + 1, code + 2));
        assertEquals(2, byOrder.size());
        assertEquals(0, new BigDecimal("2.00").compareTo(byOrder.get(String.valueOf(code + 1))));

        // a packet given back (status 0) no longer counts; the log list still shows it
        MobileOrderRedPacketLog back = new MobileOrderRedPacketLog();
        back.setRecId("a" + id);
        back.setStatus(0);
        redPacketService.updateRedPacketStatus(back);
        // With a given back, only b's 1.25 is left in the order's sum.
        assertEquals(0, new BigDecimal("1.25").compareTo(logService.queryRedPacketMoneyByOrderCode(code)));
        assertEquals(Arrays.asList("a" + id, "b" + id), redPacketService.getRedPacketList(String.valueOf(code)).stream()
                .map(MobileOrderRedPacketLog::getRecId).sorted().collect(Collectors.toList()));
        // The order still counts as having packets while b is active. Once b is given back too,
        // the check answers false.
        assertTrue(logService.checkRedPacketExistsOrderCode(String.valueOf(code)));
        back.setRecId("b" + id);
        redPacketService.updateRedPacketStatus(back);
        assertFalse(logService.checkRedPacketExistsOrderCode(String.valueOf(code)));
    }

    @Test
    public void couponsTicketsAndECards() {
        List<?> prices = couponsService.queryCouponPrice(dto(new CouponPriceRequestVo(),
                "couponIds", Arrays.asList("FC8001", "FC8002", "none"), "orderAmount", 150));
        assertEquals(2, prices.size());
        assertEquals(10.0, ((Number) ((PassThrough) prices.get(0)).get("couponPrice")).doubleValue(), 0.001);
        assertEquals(0.0, ((Number) ((PassThrough) prices.get(1)).get("couponPrice")).doubleValue(), 0.001);
        // At 250, both of SH8001's coupons are listed with FC8002 first. At 99, none is listed.
        assertEquals(Arrays.asList("FC8002", "FC8001"), couponsService.listCouponOrder(dto(new CouponRequestVo(),
                "shopId", "SH8001", "orderAmount", 250)).stream().map(c -> c.get("couponId")).collect(Collectors.toList()));
        assertTrue(couponsService.listCouponOrder(dto(new CouponRequestVo(), "shopId", "SH8001", "orderAmount", 99)).isEmpty());
        assertEquals(3, fullCutService.listCouponCart(dto(new CouponCartRequestVo(), "shopIds", Arrays.asList("SH8001", "SH8002"))).size());

        // cash coupons: both orders use theirs, or none does
        TryUseCashCouponResBO used = couponsService.tryUseCashCoupon(tryUse("MU3001", code, 120, "CC8101", code + 1, 10, "CC8102"));
        assertTrue(used.isUseCoupons());
        assertEquals(2, used.getOrderInfoList().size());
        assertEquals("满99.0减20.0;满0减5.0", used.getCouponsRule());
        // CC8101 is still held by the first try, so a new order code with it is refused.
        assertFalse(couponsService.tryUseCashCoupon(tryUse("MU3001", code + 2, 120, "CC8101")).isUseCoupons());
        // Each order is cancelled once. A repeat cancel of the same order answers false.
        assertTrue(couponsService.cancelUseCashCoupon(dto(new CancelUseCashCouponReqBO(), "userId", "MU3001", "orderCode", code)));
        assertTrue(couponsService.cancelUseCashCoupon(dto(new CancelUseCashCouponReqBO(), "userId", "MU3001", "orderCode", code + 1)));
        assertFalse(couponsService.cancelUseCashCoupon(dto(new CancelUseCashCouponReqBO(), "userId", "MU3001", "orderCode", code)));
        // The second order's amount of 98.99 fails its coupon, so the whole request is refused.
        // The rule text then names that order code before the message.
        TryUseCashCouponResBO refused = couponsService.tryUseCashCoupon(tryUse("MU3001", code, 120, "CC8102", code + 1, 98.99, "CC8101"));
        assertFalse(refused.isUseCoupons());
        assertEquals((code + 1) + ":订单金额未满足优惠券使用条件", refused.getCouponsRule());
        assertFalse(couponsService.tryUseCashCoupon(tryUse("MU3001", code, 120, "CC8103")).isUseCoupons());

        // remote ticket status: changeTicketStatus answers false on success
        assertFalse(couponsService.changeTicketStatus(Collections.singletonList(dto(new UserTicketUpdateReqBo(),
                "ticketId", "T5001", "userId", "MU3001", "status", "1"))));
        // T5001 now reads "1", T5002 was already "1", and the unknown ticket reads "0".
        assertEquals(Arrays.asList("1", "1", "0"), fullCutService.getCouponStatus(status("MU3001", "T5001", "T5002", "none"))
                .getCouponInfo().stream().map(CouponStatusResDTO.CouponStatus::getStatus).collect(Collectors.toList()));
        assertFalse(couponsService.changeTicketStatus(Collections.singletonList(dto(new UserTicketUpdateReqBo(),
                "ticketId", "T5001", "userId", "MU3001", "status", "0"))));
        assertEquals("0", fullCutService.getCouponStatus(status("MU3001", "T5001")).getCouponInfo().get(0).getStatus());
        // The ticket does not belong to MU3002, so the call answers true, which here means it
        // failed.
        assertTrue(couponsService.changeTicketStatus(Collections.singletonList(dto(new UserTicketUpdateReqBo(),
                "ticketId", "T5001", "userId", "MU3002", "status", "1"))));
        // A request that lists no ticket ids gets a null couponInfo instead of an empty list.
        assertNull(fullCutService.getCouponStatus(status("MU3001")).getCouponInfo());

        // the user's tickets in MariaDB
        String user = "tu" + id;
        // t1 is R1 with status 0, t2 is R1 with status 1, and t3 is R2 with status 0.
        jdbc.update("INSERT INTO app_user_ticket (id, user_id, coupon_info_id, ticket_status) VALUES (?, ?, 'R1', 0), (?, ?, 'R1', 1), (?, ?, 'R2', 0)",
                "t1" + id, user, "t2" + id, user, "t3" + id, user);
        assertEquals("R2", ticketService.selectByPrimaryKey("t3" + id).getCouponInfoId());
        assertEquals(Arrays.asList("t1" + id, "t3" + id), ids(ticketService.getListByUserId(user, 0)));
        // Only the unused R1 ticket is returned. After t1 is marked used at 421, the same call at
        // 422 is empty.
        assertEquals(Collections.singletonList("t1" + id), ids(ticketService.getOnecentTicket(user, "R1")));
        AppUserTicket use = new AppUserTicket();
        use.setId("t1" + id);
        use.setTicketStatus(1);
        assertEquals(1, ticketService.updateTicket(use));
        assertTrue(ticketService.getOnecentTicket(user, "R1").isEmpty());
        assertEquals(Arrays.asList("t1" + id, "t2" + id), ids(ticketService.getListByUserId(user, 1)));
        // The unknown id is skipped, so two tickets are found.
        assertEquals(2, ticketService.queryTicket(Arrays.asList("t1" + id, "t3" + id, "none")).size());
        assertNull(ticketService.selectByPrimaryKey("none" + id));

        List<IsPromotionProductResDTO> eCards = eCardService.queryCanUseECard(Arrays.asList(sku("K8001"), sku("K8002")));
        // Only K8001 is an E-card promotion product. Verifying a list that holds only K8001 gives
        // an empty result.
        assertEquals(Arrays.asList(true, false), eCards.stream().map(IsPromotionProductResDTO::isPromotionProduct).collect(Collectors.toList()));
        assertTrue(eCardService.verifyGetCanUseECard(Collections.singletonList(sku("K8001"))).isEmpty());
    }

    /**
     * Takes field names and values in alternating order. An odd count throws
     * ArrayIndexOutOfBoundsException, and a name that is not a String throws ClassCastException.
     */
    private static <T extends PassThrough> T dto(T dto, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            dto.set((String) fields[i], fields[i + 1]);
        }
        return dto;
    }

    /** orders as (orderCode, orderAmount, couponId) triples */
    private static TryUseCashCouponReqBO tryUse(String userId, Object... orders) {
        // Each order becomes a map of orderCode, orderAmount and couponId, in the order given. The
        // argument count must be a multiple of three.
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < orders.length; i += 3) {
            list.add(ImmutableMap.of("orderCode", orders[i], "orderAmount", orders[i + 1], "couponId", orders[i + 2]));
        }
        return dto(new TryUseCashCouponReqBO(), "userId", userId, "orderInfoList", list);
    }

    private static CouponStatusReqVO status(String userId, String... ticketIds) {
        CouponStatusReqVO req = new CouponStatusReqVO();
        req.setUserId(userId);
        req.setCouponId(Arrays.asList(ticketIds));
        return req;
    }

    private static IsPromotionProductReqDTO sku(String skuId) {
        IsPromotionProductReqDTO req = new IsPromotionProductReqDTO();
        req.setSkuId(skuId);
        return req;
    }

    private static List<String> ids(List<AppUserTicket> tickets) {
        // Sorting the ids keeps the comparisons independent of the order in which the rows are
        // returned.
        return tickets.stream().map(AppUserTicket::getId).sorted().collect(Collectors.toList());
    }

    private static MobileOrderRedPacketLog log(String recId, long orderCode, String shopId, String money) {
        // Every log belongs to user MU3001. Only the record id, order code, shop and amount vary.
        MobileOrderRedPacketLog log = new MobileOrderRedPacketLog();
        log.setRecId(recId);
        log.setOrderCode(orderCode);
        log.setUserId("MU3001");
        log.setShopId(shopId);
        log.setMoney(new BigDecimal(money));
        return log;
    }
}
