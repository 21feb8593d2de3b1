/*
 * Runs MU3003 (phone 13900003003) through the frozen-asset list: adding by phone, checking phones
 * against the list, unfreezing, listing accounts and reading the operation log, and then the
 * rejected inputs. @Before makes sure system account 1001 exists, because every write needs the
 * signed-in operator's account.
 */
package com.eldatia.cloud.osys.api.account;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The frozen list of the mobile-account stand-in (accounts of stubs/services/data.json found by phone: MU3003 is
 * 13900003003), operated by the signed-in system account 1001.
 */
public class FrozenAssetsControllerTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Before
    public void operator() {
        // REPLACE keeps this step repeatable across runs.
        jdbc.update("REPLACE INTO system_account (id, nick_name) VALUES (1001, '运营管理员')");
    }

    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/account/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    public void listFreezeUnfreezeAndLog() throws Exception {
        // Adds the phone with a remark, which shows up again in the log.
        call("insertList", "{\"phones\":[\"13900003003\"],\"remark\":\"空号\"}").andExpect(jsonPath("$.result").value("000"));
        // The body is a bare JSON array. An unknown phone reports inList false instead of failing,
        // and the listed phone has status 1 right after the insert.
        call("checkFrozenAssetsByPhones", "[\"13900003003\",\"13900009999\"]")
                .andExpect(jsonPath("$.data[0].inList").value(true)).andExpect(jsonPath("$.data[0].status").value("1"))
                .andExpect(jsonPath("$.data[1].inList").value(false));
        // Status 0 unfreezes, which the account list and the log then show.
        call("frozenAssets", "{\"userId\":\"MU3003\",\"status\":\"0\"}").andExpect(jsonPath("$.result").value("000"));
        call("searchAccountList", "{\"phone\":\"13900003003\",\"pageNum\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.list[0].userId").value("MU3003"))
                .andExpect(jsonPath("$.data.list[0].status").value("0")).andExpect(jsonPath("$.data.list[0].packetMoney").exists());
        // The log is newest first: the unfreeze, then the add to the list, both by operator 1001.
        call("operationLogList", "{\"userId\":\"MU3003\",\"page\":\"1\",\"pageSize\":\"2\"}")
                .andExpect(jsonPath("$.data.list.length()").value(2))
                .andExpect(jsonPath("$.data.list[0].operation").value("解冻")).andExpect(jsonPath("$.data.list[0].operatorId").value("1001"))
                .andExpect(jsonPath("$.data.list[1].operation").value("加入冻结名单")).andExpect(jsonPath("$.data.list[1].remark").value("空号"));
    }

    @Test
    public void mistakes() throws Exception {
        // Empty phones, a phone without an account, a user not on the list and a missing status
        // each fail.
        call("insertList", "{\"phones\":[]}").andExpect(jsonPath("$.desc").value("手机号不能为空"));
        call("insertList", "{\"phones\":[\"13900009999\"]}").andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("手机号无账户: 13900009999"));
        call("frozenAssets", "{\"userId\":\"NO-USER\",\"status\":\"1\"}").andExpect(jsonPath("$.desc").value("账户不在冻结名单中"));
        call("frozenAssets", "{\"userId\":\"MU3004\"}").andExpect(jsonPath("$.result").value("-1"));
        // A non-numeric page fails, with the bad value quoted in desc.
        call("operationLogList", "{\"userId\":\"MU3004\",\"page\":\"x\",\"pageSize\":\"10\"}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc", containsString("\"x\"")));
        // the operator must have a system account
        jdbc.update("DELETE FROM system_account WHERE id = 1001");
        // With 1001 deleted, both writes fail with 登陆账号异常.
        call("insertList", "{\"phones\":[\"13900003004\"]}").andExpect(jsonPath("$.desc").value("登陆账号异常"));
        call("frozenAssets", "{\"userId\":\"MU3004\",\"status\":\"0\"}").andExpect(jsonPath("$.desc").value("登陆账号异常"));
        // Restores 1001, because the class has no @After that would do it.
        operator();
    }
}
