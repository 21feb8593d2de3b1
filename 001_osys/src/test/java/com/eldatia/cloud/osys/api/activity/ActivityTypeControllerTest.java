/*
 * Drives the activity type endpoints through mvc with JSON POST bodies, then checks the outcome
 * both in the response envelope and directly in the activity_type table via JdbcTemplate. The call
 * helpers add the jsessionid header, using SESSION by default, and count looks rows up by their
 * remarks. Each test tags its rows with a random UUID in remarks, so its lookups, counts and
 * cleanup touch only the rows it made.
 */
package com.eldatia.cloud.osys.api.activity;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class ActivityTypeControllerTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * All endpoints are POSTs under /apis/activityType. The session argument lets a test send an
     * unknown session so it reaches the login check.
     */
    private ResultActions call(String session, String path, String body) throws Exception {
        return mvc.perform(post("/apis/activityType" + path).header("jsessionid", session)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private ResultActions call(String path, String body) throws Exception {
        return call(SESSION, path, body);
    }

    private int count(String remarks) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM activity_type WHERE remarks = ?", Integer.class, remarks);
    }

    @Test
    public void typesCanBeSavedListedReadUpdatedAndDeleted() throws Exception {
        String mark = UUID.randomUUID().toString();
        call("/save", "{\"typeName\":\"秒杀\",\"remarks\":\"" + mark + "\",\"belongTo\":\"4\",\"isEnable\":\"0\"}")
                .andExpect(jsonPath("$.code").value(0));
        call("/save", "{\"typeName\":\"满减\",\"remarks\":\"" + mark + "\",\"belongTo\":\"2\",\"isEnable\":\"1\"}")
                .andExpect(jsonPath("$.code").value(0));
        // The save response is not read for the id, so the row is found by its unique remarks
        // together with its name.
        String id = jdbc.queryForObject("SELECT type_id FROM activity_type WHERE remarks = ? AND type_name = '秒杀'", String.class, mark);
        // A page of 1000 keeps rows left by other runs from pushing these two off the first page.
        // The belongTo code 4 comes back as the label 移动商城.
        call("/list", "{\"pageIndex\":1,\"pageSize\":1000}")
                .andExpect(jsonPath("$.result.list[?(@.remarks=='" + mark + "')].typeName").value(org.hamcrest.Matchers.containsInAnyOrder("秒杀", "满减")))
                .andExpect(jsonPath("$.result.list[?(@.typeId=='" + id + "')].belongTo").value("移动商城"));
        // isEnable 0 from the save is shown as 启用. reviser is filled in by the server, although
        // the body never sent one.
        call("/info", "{\"typeId\":\"" + id + "\"}")
                .andExpect(jsonPath("$.result.typeName").value("秒杀"))
                .andExpect(jsonPath("$.result.isEnable").value("启用"))
                .andExpect(jsonPath("$.result.reviser").value("U1001"));
        call("/update", "{\"typeId\":\"" + id + "\",\"typeName\":\"限时秒杀\"}").andExpect(jsonPath("$.code").value(0));
        assertEquals("限时秒杀", jdbc.queryForObject("SELECT type_name FROM activity_type WHERE type_id = ?", String.class, id));
        call("/delete", "{\"typeId\":\"" + id + "\"}").andExpect(jsonPath("$.code").value(0));
        // Of the two rows saved with this mark only one is left, so delete removes the row rather
        // than flagging it.
        assertEquals(1, count(mark));
        // Removes the second row, which the test never deleted through the API.
        jdbc.update("DELETE FROM activity_type WHERE remarks = ?", mark);
        call("/isEnable/list", "").andExpect(jsonPath("$.result[0].value").value("启用"));
        call("/belongTo/list", "").andExpect(jsonPath("$.result[0].key").value("1"));
    }

    @Test
    public void typeRulesAreChecked() throws Exception {
        String mark = UUID.randomUUID().toString();
        // A name made only of a space counts as empty.
        call("/save", "{\"typeName\":\" \",\"remarks\":\"" + mark + "\"}").andExpect(jsonPath("$.desc").value("活动类型名称不为空！"));
        // Eleven characters against a limit of ten.
        call("/save", "{\"typeName\":\"12345678901\",\"remarks\":\"" + mark + "\"}")
                .andExpect(jsonPath("$.desc").value("活动类型名称超长，最多输入10个字符！"));
        // A UUID string has 36 characters, so two of them make 72, over the 50-character remarks
        // limit.
        String longRemarks = mark + mark;
        call("/save", "{\"typeName\":\"秒杀\",\"remarks\":\"" + longRemarks + "\"}")
                .andExpect(jsonPath("$.desc").value("说明内容超长，最多输入50个字符！"));
        call("no-such-session", "/save", "{\"typeName\":\"秒杀\",\"remarks\":\"" + mark + "\"}")
                .andExpect(jsonPath("$.desc").value("用户未登录"));
        // None of the rejected saves stored a row under either remarks value.
        assertEquals(0, count(mark) + count(longRemarks));
        // The remarks length is checked before the id is looked up, since an unknown id still gets
        // the length message.
        call("/update", "{\"typeId\":\"no-such-id\",\"remarks\":\"" + longRemarks + "\"}")
                .andExpect(jsonPath("$.desc").value("说明内容超长，最多输入50个字符！"));
        call("/update", "{\"typeId\":\"no-such-id\"}").andExpect(jsonPath("$.desc").value("该活动类型不存在！"));
        call("/delete", "{}").andExpect(jsonPath("$.desc").value("活动类型id不能为空！"));
    }
}
