/*
 * Tests the hot-keyword endpoints under one path prefix through call, using JdbcTemplate to read
 * ids and stored columns and to clean up. Every keyword starts with a random six-character tag, so
 * a LIKE tag% query scopes both the assertions and the cleanup to this run's rows. The first test
 * walks save, list, info, update and batch delete; the second checks each validation message and
 * that no rejected save reaches the table.
 */
package com.eldatia.cloud.osys.api.searchKeywordHotword;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class SearchKeywordHotwordControllerTest extends OsysTestBase {

    /** Six characters, so that keyword = tag + up to four more stays within the ten-character limit. */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);

    @Autowired
    private JdbcTemplate jdbc;

    @After
    public void cleanUp() {
        // Runs after every test, even one that failed partway, so leftover rows cannot change
        // later totals; the tag is the first six hex characters of a UUID, so it holds no LIKE
        // wildcard.
        jdbc.update("delete from search_keyword_hotword where keyword like ?", tag + "%");
    }

    private ResultActions call(String path, String json) throws Exception {
        // All endpoints take JSON bodies, including delete, which takes an array.
        return mvc.perform(post("/apis/searchKeywordHotword/" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    public void saveListInfoUpdateDelete() throws Exception {
        call("save", "{\"keyword\":\"" + tag + "鞋\",\"appType\":1,\"isEnable\":0}").andExpect(jsonPath("$.code").value(0));
        // A second keyword with other codes, so the list filters below can tell the two apart.
        call("save", "{\"keyword\":\"" + tag + "包\",\"appType\":4,\"isEnable\":1}").andExpect(jsonPath("$.message").value("添加热门关键词成功！"));
        // The keyword filter matches by prefix, so both saved rows count.
        call("list", "{\"pageIndex\":1,\"pageSize\":10,\"keyword\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.result.total").value(2));
        // Only the keyword saved with isEnable 1 matches, and its label is the disabled one; info
        // below shows that 0 maps to the enabled label.
        call("list", "{\"pageIndex\":1,\"pageSize\":10,\"keyword\":\"" + tag + "\",\"isEnable\":\"1\"}")
                .andExpect(jsonPath("$.result.total").value(1))
                .andExpect(jsonPath("$.result.list[0].appType").value("移动商城"))
                .andExpect(jsonPath("$.result.list[0].isEnable").value("禁用"));

        String id = jdbc.queryForObject("select id from search_keyword_hotword where keyword = ?", String.class, tag + "鞋");
        // info returns appType and isEnable as key/value objects, while list returns plain labels.
        call("info", "{\"id\":\"" + id + "\"}")
                .andExpect(jsonPath("$.result.keyword").value(tag + "鞋"))
                .andExpect(jsonPath("$.result.appType.key").value(1)).andExpect(jsonPath("$.result.appType.value").value("生活端"))
                .andExpect(jsonPath("$.result.isEnable.value").value("启用"));
        // Sending only id and isEnable leaves keyword untouched, as the checks on the stored row
        // show, and the update records the session user as reviser.
        call("update", "{\"id\":\"" + id + "\",\"isEnable\":1}").andExpect(jsonPath("$.message").value("编辑热门关键词成功！"));
        Map<String, Object> row = jdbc.queryForMap("select * from search_keyword_hotword where id = ?", id);
        // Assumes the is_enable column comes back from the driver as an Integer.
        assertEquals(1, row.get("is_enable"));
        assertEquals(tag + "鞋", row.get("keyword"));
        assertEquals("U1001", row.get("reviser"));

        List<String> ids = jdbc.queryForList("select id from search_keyword_hotword where keyword like ?", String.class, tag + "%");
        // Batch delete takes an array of {id} objects; both ids come from the tag query.
        call("delete", "[{\"id\":\"" + ids.get(0) + "\"},{\"id\":\"" + ids.get(1) + "\"}]")
                .andExpect(jsonPath("$.message").value("批量删除热门关键词成功！"));
        assertEquals(0, (int) jdbc.queryForObject("select count(*) from search_keyword_hotword where keyword like ?", Integer.class, tag + "%"));
    }

    @Test
    public void rulesOfSaveUpdateInfoDelete() throws Exception {
        call("save", "{\"keyword\":\"\",\"appType\":1,\"isEnable\":0}").andExpect(jsonPath("$.desc").value("热门关键词不能为空！"));
        // tag (6 characters) plus "abcde" (5) is 11 characters, one over the 10-character limit,
        // so the save is rejected with result "-1".
        call("save", "{\"keyword\":\"" + tag + "abcde\",\"appType\":1,\"isEnable\":0}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("关键词不能超过10个中文字"));
        // Missing appType and, on the next line, missing isEnable each have their own message.
        call("save", "{\"keyword\":\"" + tag + "\",\"isEnable\":0}").andExpect(jsonPath("$.desc").value("客户端类型不能为空！"));
        call("save", "{\"keyword\":\"" + tag + "\",\"appType\":1}").andExpect(jsonPath("$.desc").value("是否可用不能为空！"));
        // None of the rejected saves reached the table.
        assertEquals(0, (int) jdbc.queryForObject("select count(*) from search_keyword_hotword where keyword like ?", Integer.class, tag + "%"));

        call("update", "{\"keyword\":\"x\"}").andExpect(jsonPath("$.desc").value("id不能为空！"));
        // update checks that the record exists, but info on the same unknown id (next line)
        // succeeds with no result.
        call("update", "{\"id\":\"no-such-id\"}").andExpect(jsonPath("$.desc").value("该热门关键词不存在！"));
        call("info", "{\"id\":\"no-such-id\"}").andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.result").doesNotExist());
        call("info", "{}").andExpect(jsonPath("$.desc").value("id不能为空！"));
        // An empty array counts as a missing id; an array with an unknown id is rejected as not
        // existing.
        call("delete", "[]").andExpect(jsonPath("$.desc").value("id不能为空！"));
        call("delete", "[{\"id\":\"no-such-id\"}]").andExpect(jsonPath("$.desc").value("该热门关键词不存在！"));
    }
}
