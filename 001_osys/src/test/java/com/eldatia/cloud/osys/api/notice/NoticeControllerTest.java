/*
 * Tests the notice endpoints: creating and updating through saveOrUpdate, searching by name and
 * enable flag, reading a detail, and the two key/value lists used for options. The validation test
 * checks each required field and the date format. Every notice name carries a per-instance tag, so
 * cleanUp can delete exactly the rows its test created.
 */
package com.eldatia.cloud.osys.api.notice;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Map;
import java.util.UUID;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class NoticeControllerTest extends OsysTestBase {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own eight-character
     * tag.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs after every test, including failed ones, and deletes every notice whose name contains
     * this test's tag.
     */
    @After
    public void cleanUp() {
        jdbc.update("delete from notice where notice_name like ?", "%" + tag + "%");
    }

    /**
     * Posts json to the named notice path with the session header.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post("/apis/notice/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * An empty id creates a notice, and an existing id updates it. The end date and a url built
     * from the name are fixed. The return value is the response's data field parsed with fastjson,
     * which is the notice id.
     */
    private String save(String id, String name, String isEnable, String start) throws Exception {
        String body = call("saveOrUpdate", "{\"noticeId\":\"" + id + "\",\"noticeName\":\"" + name + "\",\"belongTo\":\"1\",\"isEnable\":\""
                + isEnable + "\",\"startDate\":\"" + start + "\",\"endDate\":\"2030-01-01 00:00:00\",\"url\":\"http://h5/" + name + "\"}")
                .andReturn().getResponse().getContentAsString();
        return com.alibaba.fastjson.JSON.parseObject(body).getString("data");
    }

    @Test
    public void saveSearchDetailUpdateAndLists() throws Exception {
        // Notice A is saved with isEnable "0" and notice B with "1". The search shows these as
        // "可用" and "不可用", and belongTo "1" as "生活端".
        String id1 = save("", "公告A" + tag, "0", "2024-05-01 08:00:00");
        save("", "公告B" + tag, "1", "2024-06-01 08:00:00");
        // noticeName matches as a substring, so the tag alone finds both notices.
        call("search", "{\"pageIndex\":1,\"pageSize\":10,\"noticeName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.result").value("000"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list[*].isEnable", containsInAnyOrder("可用", "不可用")))
                .andExpect(jsonPath("$.data.list[*].belongTo", containsInAnyOrder("生活端", "生活端")));
        // Adding isEnable "1" leaves only B, whose start date comes back in actStartDate as a
        // formatted string.
        call("search", "{\"pageIndex\":1,\"pageSize\":10,\"noticeName\":\"" + tag + "\",\"isEnable\":\"1\"}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.list[0].actStartDate").value("2024-06-01 08:00:00"));
        // The detail returns the saved name, url and start date in the same text format used on
        // input.
        call("detail", "{\"noticeId\":\"" + id1 + "\"}")
                .andExpect(jsonPath("$.data.noticeName").value("公告A" + tag))
                .andExpect(jsonPath("$.data.url").value("http://h5/公告A" + tag))
                .andExpect(jsonPath("$.data.startDate").value("2024-05-01 08:00:00"));

        // Saving with id1 updates that row and returns the same id rather than creating a new
        // notice.
        assertEquals(id1, save(id1, "公告C" + tag, "1", "2024-07-01 09:30:00"));
        // The row now holds the new name and flag. creator and resiver are both the session's user
        // id.
        Map<String, Object> row = jdbc.queryForMap("select * from notice where notice_id = ?", id1);
        assertEquals("公告C" + tag, row.get("notice_name"));
        assertEquals("1", row.get("is_enable"));
        assertEquals("U1001", row.get("creator"));
        assertEquals("U1001", row.get("resiver"));

        // The belongTo options list has four entries, with key "1" first.
        mvc.perform(get("/apis/notice/belongTo/list").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data.length()").value(4))
                .andExpect(jsonPath("$.data[0].key").value("1")).andExpect(jsonPath("$.data[0].value").value("生活端"));
        // In the isEnable options list, index 1 is key "1" shown as "不可用".
        mvc.perform(get("/apis/notice/isEnable/list").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data[1].key").value("1")).andExpect(jsonPath("$.data[1].value").value("不可用"));
    }

    @Test
    public void saveChecksFieldsDatesAndExistence() throws Exception {
        // A valid start and end date appended to each body, so each call below fails only on the
        // field it leaves out.
        String ok = ",\"startDate\":\"2024-05-01 08:00:00\",\"endDate\":\"2024-06-01 08:00:00\"}";
        // A title of one space counts as empty, and the message says the notice title must not be
        // empty.
        call("saveOrUpdate", "{\"noticeName\":\" \",\"belongTo\":\"1\",\"isEnable\":\"0\"" + ok)
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("公告标题不能为空"));
        // Missing belongTo fails with a message meaning the "applies to" field must not be empty.
        call("saveOrUpdate", "{\"noticeName\":\"x" + tag + "\",\"isEnable\":\"0\"" + ok)
                .andExpect(jsonPath("$.desc").value("适用于不能为空"));
        // Missing isEnable fails with a message meaning the availability field must not be empty.
        call("saveOrUpdate", "{\"noticeName\":\"x" + tag + "\",\"belongTo\":\"1\"" + ok)
                .andExpect(jsonPath("$.desc").value("是否可用不能为空"));
        // Without startDate the message says the validity time is wrong.
        call("saveOrUpdate", "{\"noticeName\":\"x" + tag + "\",\"belongTo\":\"1\",\"isEnable\":\"0\",\"endDate\":\"2024-06-01 08:00:00\"}")
                .andExpect(jsonPath("$.desc").value("有效时间有误"));
        // A date without a time part fails to parse, and the message echoes the rejected value.
        call("saveOrUpdate", "{\"noticeName\":\"x" + tag + "\",\"belongTo\":\"1\",\"isEnable\":\"0\",\"startDate\":\"2024-05-01\",\"endDate\":\"2024-06-01 08:00:00\"}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("日期格式错误: 2024-05-01"));
        // None of the refused saves wrote a row.
        assertEquals(0, (int) jdbc.queryForObject("select count(*) from notice where notice_name like ?", Integer.class, "%" + tag + "%"));

        // Only an id and a name are sent, yet the error is the one saying the notice to modify
        // does not exist. The existence check therefore wins over the missing belongTo and
        // isEnable.
        call("saveOrUpdate", "{\"noticeId\":\"no-such-notice\",\"noticeName\":\"x" + tag + "\"}")
                .andExpect(jsonPath("$.desc").value("修改的公告不存在"));
        // A detail request for an unknown id fails with a message saying the notice was deleted or
        // does not exist.
        call("detail", "{\"noticeId\":\"no-such-notice\"}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("该公告已删除或不存在"));
    }
}
