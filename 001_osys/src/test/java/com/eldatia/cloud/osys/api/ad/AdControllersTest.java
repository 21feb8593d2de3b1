/*
 * Checks the read-only list and option endpoints for ad contents and ad positions. Each test
 * inserts two rows straight into the tables, with ids starting with a random tag and names
 * containing it, then queries them back through mvc. cleanUp deletes every row whose id starts
 * with the tag after each test.
 */
package com.eldatia.cloud.osys.api.ad;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import java.util.UUID;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Ads are read only: the rows are put into MariaDB here, as loaded data would be.
 */
public class AdControllersTest extends OsysTestBase {

    /**
     * Eight characters of a UUID. The name filters match it as a substring of the inserted names,
     * and cleanup matches it as an id prefix.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    @Autowired
    private JdbcTemplate jdbc;

    @After
    public void cleanUp() {
        jdbc.update("delete from ad_content_info where ad_id like ?", tag + "%");
        jdbc.update("delete from ad_position_setting where position_id like ?", tag + "%");
    }

    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    public void adContentListAndOptions() throws Exception {
        // The two rows differ in create_time so the list order can be checked.
        String sql = "insert into ad_content_info (ad_id, ad_name, ad_type, content_type, from_type, is_enable, create_time) values (?,?,?,?,?,?,?)";
        jdbc.update(sql, tag + "1", "首页" + tag, "1", "1", "1", "0", "2024-05-01 10:00:00");
        jdbc.update(sql, tag + "2", "弹窗" + tag, "2", "1", "4", "1", "2024-05-02 10:00:00");
        // Newest first: tag+2, created later, comes back at index 0. from_type 4 is shown as 移动商城,
        // is_enable 1 as 下架 and 0 as 上架, and create_time keeps its text format down to the
        // seconds.
        call("/apis/adContentInfo/list", "{\"pageIndex\":1,\"pageSize\":10,\"adName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.result.total").value(2))
                .andExpect(jsonPath("$.result.list[0].adId").value(tag + "2"))
                .andExpect(jsonPath("$.result.list[0].fromType").value("移动商城"))
                .andExpect(jsonPath("$.result.list[0].isEnable").value("下架"))
                .andExpect(jsonPath("$.result.list[1].isEnable").value("上架"))
                .andExpect(jsonPath("$.result.list[1].createTime").value("2024-05-01 10:00:00"));
        // Adding adType 1 narrows the two rows to the 首页 one.
        call("/apis/adContentInfo/list", "{\"pageIndex\":1,\"pageSize\":10,\"adName\":\"" + tag + "\",\"adType\":\"1\"}")
                .andExpect(jsonPath("$.result.total").value(1)).andExpect(jsonPath("$.result.list[0].adName").value("首页" + tag));
        call("/apis/adContentInfo/fromType/list", "").andExpect(jsonPath("$.result[0].value").value("生活端"));
        call("/apis/adContentInfo/adType/list", "").andExpect(jsonPath("$.result[0].key").value("1"));
        call("/apis/adContentInfo/contentType/list", "").andExpect(jsonPath("$.result[0].value").value("图片"));
        // Unlike the other option lists, this key is matched as the number 1 rather than the
        // string "1".
        call("/apis/adContentInfo/isEnable/list", "").andExpect(jsonPath("$.result[1].key").value(1))
                .andExpect(jsonPath("$.result[1].value").value("下架"));
    }

    @Test
    public void adPositionListAndOptions() throws Exception {
        // Positions use their own labels: belong_to 3 shows as 批发端 and is_enable 1 as 禁用.
        String sql = "insert into ad_position_setting (position_id, position_name, belong_to, is_enable, create_time) values (?,?,?,?,?)";
        jdbc.update(sql, tag + "1", "首页顶部" + tag, "2", "0", "2024-05-01 10:00:00");
        jdbc.update(sql, tag + "2", "首页底部" + tag, "3", "1", "2024-05-02 10:00:00");
        call("/apis/adPositionSetting/list", "{\"pageIndex\":1,\"pageSize\":10,\"positionName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.result.total").value(2))
                .andExpect(jsonPath("$.result.list[0].belongTo").value("批发端"))
                .andExpect(jsonPath("$.result.list[0].isEnable").value("禁用"))
                .andExpect(jsonPath("$.result.list[1].createTime").value("2024-05-01 10:00:00"));
        // The isEnable filter 0 leaves only the first row.
        call("/apis/adPositionSetting/list", "{\"pageIndex\":1,\"pageSize\":10,\"positionName\":\"" + tag + "\",\"isEnable\":\"0\"}")
                .andExpect(jsonPath("$.result.total").value(1)).andExpect(jsonPath("$.result.list[0].positionId").value(tag + "1"));
        call("/apis/adPositionSetting/isEnable/list", "").andExpect(jsonPath("$.result[0].value").value("启用"));
        // The belongTo options hold at least four entries, and the fourth is keyed 4.
        call("/apis/adPositionSetting/belongTo/list", "").andExpect(jsonPath("$.result[3].key").value("4"));
    }
}
