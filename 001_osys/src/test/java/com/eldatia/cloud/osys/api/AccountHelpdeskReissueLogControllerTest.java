/*
 * Drives the helpdesk reissue endpoints through MockMvc against a live database and account
 * service, checking both the JSON replies and the packet-money balance of account MU3001. Each
 * test binds its own phone to that account in @Before, seeds a nickname for it, and seeds system
 * account 1001, whose nickname the first test expects as reviser and actor. @After deletes the
 * reissue logs and user rows keyed on that phone. The add and subtract helpers post JSON with the
 * shared session header, and add swaps every PHONE placeholder for the test's phone. The tests
 * cover the full add, search, subtract and history cycle, a concurrent double subtract, new-user
 * ticket rules, amount, count and daily limits, and rollback when the account call fails.
 */
package com.eldatia.cloud.osys.api;

import com.eldatia.cloud.mobile.account.api.model.interfaces.AccountInterface;
import com.eldatia.cloud.osys.OsysTestBase;
import com.jayway.jsonpath.JsonPath;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class AccountHelpdeskReissueLogControllerTest extends OsysTestBase {

    private static final String BASE = "/apis/accountHelpdeskReissueLog";

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private AccountInterface accountInterface;

    /** A fresh phone per test, bound to MU3001, an account of stubs/services/data.json. */
    private final String phone = "139" + (System.nanoTime() % 100000000L + 100000000L) % 100000000L;

    @Before
    public void users() {
        // REPLACE first deletes any row that clashes on a unique key, so rebinding MU3001 to a new
        // phone on each run cannot fail on a duplicate.
        jdbc.update("REPLACE INTO mobile_user_info (user_id, phone) VALUES ('MU3001', ?)", phone);
        // A plain INSERT, which is safe because the phone is new; this nickname is what
        // getNickNameByPhone must return.
        jdbc.update("INSERT INTO mobile_user_detail (phone, nickname) VALUES (?, '补发测试用户')", phone);
        // Row 1001 is never deleted, and REPLACE keeps it at the same nickname on every run.
        jdbc.update("REPLACE INTO system_account (id, nick_name) VALUES (1001, '运营管理员')");
    }

    @After
    public void cleanUp() {
        // Every row tied to this test's phone goes, including reissue rows the tests insert
        // directly with JDBC.
        jdbc.update("DELETE FROM account_helpdesk_reissue_log WHERE phone = ?", phone);
        jdbc.update("DELETE FROM mobile_user_detail WHERE phone = ?", phone);
        jdbc.update("DELETE FROM mobile_user_info WHERE phone = ?", phone);
    }

    private ResultActions add(String json) throws Exception {
        return mvc.perform(post(BASE + "/add").header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(json.replace("PHONE", phone)));
    }

    private ResultActions subtract(String reissueId) throws Exception {
        return mvc.perform(post(BASE + "/subtract").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"reissueId\":\"" + reissueId + "\",\"reissueReason\":\"误发\"}"));
    }

    private BigDecimal packetMoney() {
        // Balances are compared with compareTo everywhere, so a scale difference such as 15
        // against 15.00 does not fail an assertion.
        return accountInterface.queryUserAccountInfo("MU3001").getPacketMoney();
    }

    @Test
    public void reissueMoneyThenSearchReadAndSubtract() throws Exception {
        BigDecimal before = packetMoney();
        // A cash ticket (type 2) of 5 issued 3 times must credit 5 × 3 = 15 to the balance.
        String body = add("{\"phone\":\"PHONE\",\"reissueType\":2,\"reissueAmount\":5,\"reissueCount\":3}")
                .andExpect(jsonPath("$.result").value("000")).andReturn().getResponse().getContentAsString();
        // A successful add returns the new reissue id as the data field.
        String id = JsonPath.read(body, "$.data");
        assertEquals(0, before.add(new BigDecimal("15")).compareTo(packetMoney()));

        // The phone is fresh, so exactly one log matches the search.
        mvc.perform(post(BASE + "/search").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"phone\":\"" + phone + "\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.list[0].reissueId").value(id))
                .andExpect(jsonPath("$.data.list[0].reviser").value("运营管理员"));
        // Status 1 marks a reissue that is still credited; after the subtract it becomes 2.
        mvc.perform(get(BASE + "/detail/" + id).header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data.reissueCount").value(3))
                .andExpect(jsonPath("$.data.status").value(1));
        mvc.perform(get(BASE + "/getNickNameByPhone/" + phone).header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data").value("补发测试用户"));
        // Index 1 of the type list is key 2, the cash ticket type used above.
        mvc.perform(get(BASE + "/reissueType/list").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data[1].key").value(2)).andExpect(jsonPath("$.data[1].value").value("现金券"));

        subtract(id).andExpect(jsonPath("$.result").value("000"));
        // The subtract takes back the whole 15, not a single 5, so the balance returns exactly to
        // its starting value.
        assertEquals(0, before.compareTo(packetMoney()));
        assertEquals(Integer.valueOf(2), jdbc.queryForObject(
                "SELECT status FROM account_helpdesk_reissue_log WHERE reissue_id = ?", Integer.class, id));
        // A second subtract on a reissue already at status 2 is refused with the no-repeat
        // message.
        subtract(id).andExpect(jsonPath("$.desc").value("扣除失败，不可重复扣除"));
        // History lists actions oldest first: the add, then the subtract.
        mvc.perform(get(BASE + "/history/" + id).header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data[0].actionDesc").value("新增补发现金券"))
                .andExpect(jsonPath("$.data[1].actionDesc").value("扣除补发现金券"))
                .andExpect(jsonPath("$.data[1].actor").value("运营管理员"));
    }

    @Test
    public void concurrentSubtractsDebitOnce() throws Exception {
        BigDecimal before = packetMoney();
        String id = JsonPath.read(add("{\"phone\":\"PHONE\",\"reissueType\":2,\"reissueAmount\":5,\"reissueCount\":1}")
                .andReturn().getResponse().getContentAsString(), "$.data");
        ExecutorService pool = Executors.newFixedThreadPool(2);
        Callable<String> subtractCall = () -> subtract(id).andReturn().getResponse().getContentAsString();
        // invokeAll blocks until both calls finish, so both bodies are complete before they are
        // inspected.
        List<Future<String>> answers = pool.invokeAll(Collections.nCopies(2, subtractCall));
        pool.shutdown();
        // The bodies are joined because either thread may be the one refused; all that matters is
        // that at least one reply carries the no-repeat message.
        assertTrue((answers.get(0).get() + answers.get(1).get()).contains("扣除失败，不可重复扣除"));
        // Had both subtracts succeeded, the balance would sit 5 below its starting value instead
        // of equal to it.
        assertEquals(0, before.compareTo(packetMoney()));
    }

    @Test
    public void newUserTicketNeedsTimesAndCannotBeSubtracted() throws Exception {
        // A new-user ticket (type 1) with an end time but no start time is rejected.
        add("{\"phone\":\"PHONE\",\"reissueType\":1,\"reissueAmount\":10,\"endTime\":\"2030-01-31 23:59:59\"}")
                .andExpect(jsonPath("$.desc").value("开始时间不能为空"));
        // With display amount, start time and end time all given, the same ticket is accepted.
        String body = add("{\"phone\":\"PHONE\",\"reissueType\":1,\"reissueAmount\":10,\"displayAmount\":10,"
                + "\"startTime\":\"2030-01-01 00:00:00\",\"endTime\":\"2030-01-31 23:59:59\"}")
                .andExpect(jsonPath("$.result").value("000")).andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data");
        mvc.perform(get(BASE + "/detail/" + id).header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data.startTime").value("2030-01-01 00:00:00"));
        // New-user tickets can only be added; any subtract is refused.
        subtract(id).andExpect(jsonPath("$.desc").value("新人券不支持扣除"));
    }

    @Test
    public void reissueLimits() throws Exception {
        // The cap of 200 applies to the amount: 200.01 is over by one cent.
        add("{\"phone\":\"PHONE\",\"reissueType\":3,\"reissueAmount\":200.01}")
                .andExpect(jsonPath("$.desc").value("超过最大补发金额：200"));
        // The cap also covers amount × count: 100 × 3 = 300 > 200, even though each single amount
        // is within it.
        add("{\"phone\":\"PHONE\",\"reissueType\":3,\"reissueAmount\":100,\"reissueCount\":3}")
                .andExpect(jsonPath("$.desc").value("超过最大补发金额：200"));
        // Count has its own cap of 10: 1 × 11 = 11 passes the amount cap but fails on count.
        add("{\"phone\":\"PHONE\",\"reissueType\":3,\"reissueAmount\":1,\"reissueCount\":11}")
                .andExpect(jsonPath("$.desc").value("超过最大补发张数：10"));
        // Each of the two adds is 20 × 10 = 200, exactly on both caps, so both succeed.
        for (int i = 0; i < 2; i++) {
            add("{\"phone\":\"PHONE\",\"reissueType\":3,\"reissueAmount\":20,\"reissueCount\":10}")
                    .andExpect(jsonPath("$.result").value("000"));
        }
        // A third withdrawal-cash reissue (type 3) on the same day is refused whatever its size.
        add("{\"phone\":\"PHONE\",\"reissueType\":3,\"reissueAmount\":1}")
                .andExpect(jsonPath("$.desc", containsString("今天已补发提现金额两次")));
        // The daily limit counts only type 3, so a cash ticket is still accepted.
        add("{\"phone\":\"PHONE\",\"reissueType\":2,\"reissueAmount\":1}").andExpect(jsonPath("$.result").value("000"));
        // Three rows, the two type 3 adds and the one type 2 add, show that no rejected add left a
        // row behind.
        assertEquals(Integer.valueOf(3), jdbc.queryForObject(
                "SELECT COUNT(*) FROM account_helpdesk_reissue_log WHERE phone = ?", Integer.class, phone));
    }

    @Test
    public void failedAccountCallRollsBackAndUnknownsAreReported() throws Exception {
        // The phone doubles as the reissue id, which lets cleanUp delete this row. Status 1 makes
        // it look credited, while the 99999999 amount is far above any balance the account can
        // give back.
        jdbc.update("INSERT INTO account_helpdesk_reissue_log (reissue_id, phone, reissue_type, reissue_amount,"
                + " reissue_count, status, creator, created_time) VALUES (?, ?, 2, 99999999, 1, 1, '1001', NOW())", phone, phone);
        // The account debit fails, so the reply is the generic -1 failure.
        subtract(phone).andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("扣除客服补发失败"));
        // The status stays 1, which shows the status change was rolled back along with the failed
        // debit.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject(
                "SELECT status FROM account_helpdesk_reissue_log WHERE reissue_id = ?", Integer.class, phone));
        // An unknown reissue id returns the not-found message instead of an empty record.
        mvc.perform(get(BASE + "/detail/no-such-id").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.desc").value("查询的补发记录不存在"));
        // A phone with no user row returns the no-user-data message.
        mvc.perform(get(BASE + "/getNickNameByPhone/10000000000").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.desc").value("没有找到用户数据"));
    }
}
