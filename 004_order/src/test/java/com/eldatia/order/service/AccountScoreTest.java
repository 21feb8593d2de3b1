/*
 * Exercises MobileAccountScoreService against the database reached through OrderTestBase, building
 * records with the score helper and comparing them as sets of ids. The first test follows a score
 * through its stages. It inserts expected buyer and seller scores, then pages and sums them. It
 * confirms receipt to set the available day, adds refund and cancel deductions, then makes the
 * received scores available and disables their deductions. The second test marks records
 * available, adds trace rows and checks the reconciliation summary, the detail list and the
 * earliest record time.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.order.api.module.enums.ScoreChangeTypeEnum;
import com.eldatia.order.api.module.request.QueryMallScoreListVO;
import com.eldatia.order.api.module.request.ReconciliationReqVO;
import com.eldatia.order.api.module.response.ScoreExpectDTO;
import com.eldatia.order.dao.entity.MobileAccountScore;
import com.eldatia.order.dao.entity.MobileAccountScoreExtend;
import com.eldatia.order.dao.entityExt.ReconciliationDetailDTO;
import com.eldatia.order.dao.entityExt.ReconciliationSummaryDTO;
import com.eldatia.order.OrderTestBase;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Account scores: expected scores per order, their receipt, taking effect or being cancelled by
 * deductions, and the reconciliation against score_trace_log. Each run uses its own orders, users and day.
 */
public class AccountScoreTest extends OrderTestBase {

    /**
     * Role bytes for buyer and seller records; queryDeductRecordByOrderId and
     * getScoreDeductCancelAndRefund take them to choose a side.
     */
    private static final byte BUYER = 100, SELLER = 101;

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private MobileAccountScoreService scoreService;

    /**
     * The last six decimal digits of the nano clock, 0 to 999999, keep each instance's users and
     * day apart from other runs.
     */
    private final long run = System.nanoTime() % 1000000;
    /**
     * Order ids are milliseconds times 1000 plus run mod 1000, which fits a long: millis 5 and run
     * 123456 give o1 5456, o2 5457 and o3 5458.
     */
    private final long o1 = System.currentTimeMillis() * 1000 + run % 1000, o2 = o1 + 1, o3 = o1 + 2;
    /**
     * For run 123456 these are b123456 and s123456, so every query by user sees only this run.
     */
    private final String buyer = "b" + run, seller = "s" + run;
    /** the run's day of availability (yyyyMMdd-like) */
    private final int day = 30000000 + (int) run;

    @Test
    public void expectedScoresAndDeductions() {
        // b1 and s1 share order o1, one per role; availableDate stays null, so both remain
        // expected until receipt sets a day.
        MobileAccountScore b1 = score(o1, buyer, BUYER, ScoreChangeTypeEnum.MALL_BUY, "10.00", null);
        // insert, insertSelective and insertBatch are each used once, and later asserts read
        // getId() from the passed objects, so every path must set the generated id back on them.
        scoreService.insert(b1);
        MobileAccountScore s1 = score(o1, seller, SELLER, ScoreChangeTypeEnum.MALL_SELL, "2.00", null);
        scoreService.insertSelective(s1);
        MobileAccountScore b2 = score(o2, buyer, BUYER, ScoreChangeTypeEnum.MALL_BUY, "5.00", null);
        scoreService.insertBatch(Arrays.asList(b2, score(o3, buyer, BUYER, ScoreChangeTypeEnum.MALL_BUY, "3.00", null)));
        // True because o1 now has records; the negated id matches no order.
        assertTrue(scoreService.existScore(o1));
        assertFalse(scoreService.existScore(-o1));

        // expected list: by order, newest first
        ScoreExpectDTO page1 = scoreService.queryExpectMallScoreList(page(1, 2), buyer);
        // Total counts orders, not rows: 3 for o1 to o3. Expect sums all three buyer scores, 10 +
        // 5 + 3 = 18.00, formatted with two decimals.
        assertEquals(Integer.valueOf(3), page1.getTotal());
        assertEquals("18.00", page1.getExpect());
        // Page 1 of size 2 holds the two newest orders, o2 and o3, compared as a set so their
        // order within the page is not pinned.
        assertEquals(set(o2, o3), page1.getList().stream().map(ScoreExpectDTO.ScoreExpect::getOrderId).collect(Collectors.toSet()));
        assertEquals("商城购物", page1.getList().get(0).getDetails().get(0).getAction());
        ScoreExpectDTO page2 = scoreService.queryExpectMallScoreList(page(2, 2), buyer);
        // Page 2 of size 2 holds only the oldest order, o1, with its 10.00 score; order ids come
        // back as strings.
        assertEquals(String.valueOf(o1), page2.getList().get(0).getOrderId());
        assertEquals("10.00", page2.getList().get(0).getScore());
        // A request with no paging values returns every order and leaves pageNo null.
        ScoreExpectDTO defaults = scoreService.queryExpectMallScoreList(new QueryMallScoreListVO(), buyer);
        assertNull(defaults.getPageNo());
        assertEquals(3, defaults.getList().size());
        // A user with no records gives 0.00 and an empty list, not null.
        ScoreExpectDTO none = scoreService.queryExpectMallScoreList(page(1, 10), "x" + run);
        assertEquals("0.00", none.getExpect());
        assertTrue(none.getList().isEmpty());

        // buyer records of the seller's orders before their day; receipt sets the day
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone) VALUES (?, ?)", buyer, "139" + run);
        // The buyer's phone from the mobile_user_info row inserted above comes back as payAccount.
        // Only o1 is returned because it is the one order this buyer shares with this seller.
        List<MobileAccountScoreExtend> beforeReceipt = scoreService.getBuyerExpectRecords(seller, buyer, day);
        assertEquals(1, beforeReceipt.size());
        assertEquals(b1.getId(), beforeReceipt.get(0).getId());
        assertEquals("139" + run, beforeReceipt.get(0).getPayAccount());
        // A record carrying just orderId and availableDate is enough for scoreConfirmReceive; the
        // later available query shows it also sets s1's day. o3 is never received.
        scoreService.scoreConfirmReceive(score(o1, null, null, null, null, day));
        scoreService.scoreConfirmReceive(score(o2, null, null, null, null, day));
        // Once o1's day is set, a query for that day excludes it while one for day - 1 still
        // returns it, so a record is included only when its day is after the given one.
        assertTrue(scoreService.getBuyerExpectRecords(seller, buyer, day).isEmpty());
        assertEquals(1, scoreService.getBuyerExpectRecords(seller, buyer, day - 1).size());

        // deductions: 4 of o1's 10 refunded, all of o2's 5 cancelled
        MobileAccountScore refund = score(o1, buyer, BUYER, ScoreChangeTypeEnum.MALL_REFUND, "-4.00", null);
        // Status 0 is set on both deductions by hand because the score helper leaves status null.
        refund.setStatus((byte) 0);
        scoreService.insertSelective(refund);
        MobileAccountScore cancel = score(o2, buyer, BUYER, ScoreChangeTypeEnum.MALL_CANCEL, "-5.00", null);
        cancel.setStatus((byte) 0);
        scoreService.insert(cancel);
        // queryRecordsByOrderId filters by both order and type: o1 has only the refund and o2 only
        // the cancel.
        assertEquals(ids(refund), ids(scoreService.queryRecordsByOrderId(o1, ScoreChangeTypeEnum.MALL_REFUND.getType())));
        assertTrue(scoreService.queryRecordsByOrderId(o1, ScoreChangeTypeEnum.MALL_CANCEL.getType()).isEmpty());
        assertEquals(ids(cancel), ids(scoreService.queryRecordsByOrderId(o2, ScoreChangeTypeEnum.MALL_CANCEL.getType())));
        try {
            // MALL_BUY is not one of the accepted query types, so the call throws a
            // RuntimeException naming an unknown queryType.
            scoreService.queryRecordsByOrderId(o1, ScoreChangeTypeEnum.MALL_BUY.getType());
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("unknown supported queryType"));
        }
        // Deductions are looked up per role: the buyer's refund on o1 is found, while the seller
        // has none.
        assertEquals(ids(refund), ids(scoreService.queryDeductRecordByOrderId(o1, BUYER)));
        assertTrue(scoreService.queryDeductRecordByOrderId(o1, SELLER).isEmpty());
        // The buyer's 10 minus the 4 refunded leaves 6, and the seller's 2 has no deduction and
        // stays 2; compareTo ignores scale, so 6 matches 6.00.
        assertEquals(0, new BigDecimal("6").compareTo(scoreService.getScoreDeductCancelAndRefund(BUYER, b1)));
        assertEquals(0, new BigDecimal("2").compareTo(scoreService.getScoreDeductCancelAndRefund(SELLER, s1)));

        // on the day: o1's scores take effect, o2's is cancelled; o3 was never received
        assertTrue(ours(scoreService.queryAvailableRecords(day - 1)).isEmpty());
        // ours drops other runs' records, which the shared database may also hold for these days.
        List<MobileAccountScore> available = ours(scoreService.queryAvailableRecords(day));
        assertEquals(ids(b1, s1), ids(available));
        // o2 was received but fully cancelled, so it appears as an expected cancel for the day
        // instead of as available, and o3 never got a day.
        assertEquals(ids(b2), ids(ours(scoreService.queryExpectCancelRecords(day))));
        try {
            // updateAvailableScores declares InterruptedException, and reaching the catch fails
            // the test.
            scoreService.updateAvailableScores(available);
        } catch (InterruptedException e) {
            fail();
        }
        // After both calls the refund on o1 is no longer returned, existScore(o1) turns false and
        // the day's available list is empty.
        scoreService.disableRelateDeductRecords(available);
        assertTrue(scoreService.queryDeductRecordByOrderId(o1, BUYER).isEmpty());
        assertFalse(scoreService.existScore(o1));
        assertTrue(ours(scoreService.queryAvailableRecords(day)).isEmpty());
        // getSellerRecordsToday returns s1 only for the exact day it became available.
        assertEquals(ids(s1), ids(scoreService.getSellerRecordsToday(seller, day)));
        assertTrue(scoreService.getSellerRecordsToday(seller, day - 1).isEmpty());
        // Disabling b2 by id clears the pending cancel, leaving o3's 3.00 as the only expected
        // score.
        scoreService.disableRecord(b2.getId());
        assertTrue(ours(scoreService.queryExpectCancelRecords(day)).isEmpty());
        assertEquals("3.00", scoreService.queryExpectMallScoreList(page(1, 10), buyer).getExpect());
    }

    @Test
    public void reconciliationAndStartTime() throws InterruptedException {
        // Here availableDate is set when the record is built, so no receipt step is needed; late
        // belongs to the following day.
        MobileAccountScore b = score(o1, buyer, BUYER, ScoreChangeTypeEnum.MALL_BUY, "10.00", day);
        MobileAccountScore s = score(o1, seller, SELLER, ScoreChangeTypeEnum.MALL_SELL, "2.00", day);
        MobileAccountScore late = score(o2, buyer, BUYER, ScoreChangeTypeEnum.MALL_BUY, "7.00", day + 1);
        late.setCreateTime(new Date(633960000000L)); // 1990-02-02 12:00 UTC
        // The records need their generated ids before the trace insert below, which references b
        // and s through getId.
        scoreService.insertBatch(Arrays.asList(b, s, late));
        scoreService.updateAvailableScores(Arrays.asList(b, s, late));
        // Expects late's creation day at midnight in yyyyMMdd HH:mm:ss form, which holds only
        // while no older record exists in the database.
        assertEquals("19900202 00:00:00", scoreService.getRecordStartTime());
        // the account traced b in full, s with 1.00, late not at all
        jdbc.update("INSERT INTO score_trace_log (score_id, score) VALUES (?, 10.00), (?, 1.00)", b.getId(), s.getId());

        // Day totals: two records scoring 10 + 2 = 12, and two trace rows totalling 10 + 1 = 11, a
        // 1.00 gap on s.
        List<ReconciliationSummaryDTO> summaries = scoreService.getReconciliationSummary(req(1, 1000));
        // get() throws NoSuchElementException if the 1000-row page does not reach this run's day.
        ReconciliationSummaryDTO ofDay = summaries.stream().filter(r -> r.getDay() == day).findFirst().get();
        assertEquals(Integer.valueOf(2), ofDay.getRecordCount());
        assertEquals(0, new BigDecimal("12").compareTo(ofDay.getRecordScore()));
        assertEquals(Integer.valueOf(2), ofDay.getTraceCount());
        assertEquals(0, new BigDecimal("11").compareTo(ofDay.getTraceScore()));
        // late's day has a record but no trace rows, so its traceCount is 0.
        ReconciliationSummaryDTO ofNextDay = summaries.stream().filter(r -> r.getDay() == day + 1).findFirst().get();
        assertEquals(Integer.valueOf(0), ofNextDay.getTraceCount());
        // pages of one: the second is the second of the list
        assertEquals(summaries.get(1).getDay(), scoreService.getReconciliationSummary(req(2, 1)).get(0).getDay());

        // Only records with no trace row or a differing traced score are listed, so b, traced in
        // full, is absent.
        List<ReconciliationDetailDTO> details = scoreService.getReconciliationDetail(req(1, 1000)).stream()
                .filter(d -> ids(b, s, late).contains(d.getScoreId())).collect(Collectors.toList());
        // The list order is asserted, late before s; traceScore is null for late and 1 for s.
        assertEquals(Arrays.asList(late.getId(), s.getId()), details.stream().map(ReconciliationDetailDTO::getScoreId).collect(Collectors.toList()));
        assertNull(details.get(0).getTraceScore());
        assertEquals(0, BigDecimal.ONE.compareTo(details.get(1).getTraceScore()));
        assertEquals(seller, details.get(1).getUserId());
    }

    /**
     * Builds an unsaved record; a null type or score stays null instead of failing, so partial
     * records such as the receipt requests can be made.
     */
    private static MobileAccountScore score(long orderId, String userId, Byte role, ScoreChangeTypeEnum type, String score, Integer availableDate) {
        MobileAccountScore s = new MobileAccountScore();
        s.setOrderId(orderId);
        s.setUserId(userId);
        s.setRole(role);
        s.setChangeType(type == null ? null : type.getType());
        s.setScore(score == null ? null : new BigDecimal(score));
        s.setAvailableDate(availableDate);
        return s;
    }

    /** the records of this run's orders */
    private List<MobileAccountScore> ours(List<MobileAccountScore> list) {
        // set returns order ids as strings, so they are parsed back to Long to compare with
        // getOrderId.
        Set<Long> orders = set(o1, o2, o3).stream().map(Long::valueOf).collect(Collectors.toSet());
        return list.stream().filter(s -> orders.contains(s.getOrderId())).collect(Collectors.toList());
    }

    /**
     * Both ids overloads return sets, so comparisons ignore order and duplicates.
     */
    private static Set<Long> ids(MobileAccountScore... scores) {
        return Arrays.stream(scores).map(MobileAccountScore::getId).collect(Collectors.toSet());
    }

    private static Set<Long> ids(Collection<? extends MobileAccountScore> scores) {
        return scores.stream().map(MobileAccountScore::getId).collect(Collectors.toSet());
    }

    /**
     * Order ids as strings, the form that ScoreExpect.getOrderId returns.
     */
    private static Set<String> set(long... orderIds) {
        return Arrays.stream(orderIds).mapToObj(String::valueOf).collect(Collectors.toSet());
    }

    /**
     * startPage counts from 1, as page(1, 2) and page(2, 2) show.
     */
    private static QueryMallScoreListVO page(int startPage, int pageSize) {
        QueryMallScoreListVO vo = new QueryMallScoreListVO();
        vo.setStartPage(startPage);
        vo.setPageSize(pageSize);
        return vo;
    }

    /**
     * pageIndex counts from 1: req(2, 1) returns the second summary of the full list.
     */
    private static ReconciliationReqVO req(int pageIndex, int pageSize) {
        ReconciliationReqVO vo = new ReconciliationReqVO();
        vo.setPageIndex(pageIndex);
        vo.setPageSize(pageSize);
        return vo;
    }
}
