/*
 * Exercises the mobile activity endpoints end to end. Subject and activity type rows are inserted
 * directly, then activities are created through /save and afterwards listed, read, updated,
 * batch-updated and deleted, with the table checked through JdbcTemplate. The activity helper
 * builds every request body, so each call supplies only what differs. A nanoTime suffix k keys the
 * subject, type and product rows of one run, and the ids returned by save tie the later calls
 * together.
 */
package com.eldatia.cloud.osys.api.activity;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class MobileActivityControllerTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/mobileActivity" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Builds a body with valid defaults and appends extra after them. A key repeated in extra,
     * such as discount or actEndDate in the rule test, relies on the JSON parser keeping the later
     * value.
     */
    private String activity(String k, String name, String extra) {
        return "{\"activityName\":\"" + name + "\",\"activityType\":\"T" + k + "\",\"subjectId\":\"S" + k
                + "\",\"discount\":8.5,\"actStartDate\":\"2030-01-01 00:00:00\",\"actEndDate\":\"2030-01-31 23:59:59\"" + extra + "}";
    }

    /** 活动的添加、列表、详情、修改、批量修改、删除，以及活动商品选择用的商品查询 */
    @Test
    public void activitiesCanBeSavedListedReadUpdatedAndDeleted() throws Exception {
        String k = String.valueOf(System.nanoTime());
        jdbc.update("INSERT INTO activity_subject (subject_id, subject_name) VALUES (?, '年货节')", "S" + k);
        jdbc.update("INSERT INTO activity_type (type_id, type_name) VALUES (?, '限时折扣')", "T" + k);
        String r1 = call("/save", activity(k, "年货大促", ",\"status\":\"0\",\"contentType\":\"1\",\"province\":\"广东省\",\"city\":\"广州市\",\"area\":\"天河区\""))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // Pulls the hex id out of the response text with a regex. If the body has no such result
        // field, replaceAll returns the whole text, and the later lookups find nothing.
        String id1 = r1.replaceAll(".*\"result\":\"([0-9a-f]+)\".*", "$1");
        String r2 = call("/save", activity(k, "全国秒杀", ",\"status\":\"1\",\"remarks\":\"说明\""))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String id2 = r2.replaceAll(".*\"result\":\"([0-9a-f]+)\".*", "$1");
        // The body never sends creator_shop_id, so save fills it in itself.
        assertEquals("S2001", jdbc.queryForObject("SELECT creator_shop_id FROM mobile_activity_info WHERE activity_id = ?", String.class, id1));

        // scope joins province, city and area, here 广东省 + 广州市 + 天河区, and falls back to 全国 when
        // none were given. status 0 is shown as 启用.
        call("/list", "{\"pageIndex\":1,\"pageSize\":1000}")
                .andExpect(jsonPath("$.result.list[?(@.activityId=='" + id1 + "')].scope").value("广东省广州市天河区"))
                .andExpect(jsonPath("$.result.list[?(@.activityId=='" + id1 + "')].status").value("启用"))
                .andExpect(jsonPath("$.result.list[?(@.activityId=='" + id2 + "')].scope").value("全国"))
                .andExpect(jsonPath("$.result.list[?(@.activityId=='" + id2 + "')].actEndDate").value("2030-01-31 23:59:59"));
        call("/info", "{\"activityId\":\"" + id1 + "\"}")
                .andExpect(jsonPath("$.result.subjectName").value("年货节"))
                .andExpect(jsonPath("$.result.activityType").value("限时折扣"))
                .andExpect(jsonPath("$.result.status").value("启用"))
                .andExpect(jsonPath("$.result.creator").value("U1001"));
        // Unlike /info, queryInfo returns the raw type id while still turning contentType 1 into
        // the label 商品.
        call("/queryInfo", "{\"activityId\":\"" + id1 + "\"}")
                .andExpect(jsonPath("$.result.contentType").value("商品"))
                .andExpect(jsonPath("$.result.activityType").value("T" + k));

        call("/update", activity(k, "年货大促2", ",\"activityId\":\"" + id1 + "\",\"status\":\"1\"")).andExpect(jsonPath("$.code").value(0));
        assertEquals("年货大促2", jdbc.queryForObject("SELECT activity_name FROM mobile_activity_info WHERE activity_id = ?", String.class, id1));
        // batchUpdate takes a JSON array of full activity bodies, each carrying its own
        // activityId.
        call("/batchUpdate", "[" + activity(k, "批量一", ",\"activityId\":\"" + id1 + "\"") + "," + activity(k, "批量二", ",\"activityId\":\"" + id2 + "\"") + "]")
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("批量二", jdbc.queryForObject("SELECT activity_name FROM mobile_activity_info WHERE activity_id = ?", String.class, id2));
        call("/activityStatus/list", "").andExpect(jsonPath("$.result[0].key").value("0")).andExpect(jsonPath("$.result[1].value").value("禁用"));

        // nextInt(800000000) gives 0 to 799999999, so the category id falls between 100000000 and
        // 899999999.
        int n = 100000000 + new Random().nextInt(800000000);
        jdbc.update("INSERT INTO commodity_category_v3 (category_id, category_name) VALUES (?, '粮油')", n);
        jdbc.update("INSERT INTO brand (brand_id, brand_name) VALUES (?, '金禾')", "B" + k);
        // The second product has no brand. It still appears in the result, so products are listed
        // even without a matching brand row.
        jdbc.update("INSERT INTO mall_commodity_info (product_id, product_name, commodity_type, category_no1, brand_id) VALUES (?, '东北大米', '1', ?, ?), (?, '菜籽油', '1', ?, NULL)",
                "Q" + k + "1", n, "B" + k, "Q" + k + "2", n);
        call("/querymallCommodityInfo", "{\"pageIndex\":1,\"pageSize\":1000,\"commodityType\":\"1\"}")
                .andExpect(jsonPath("$.result.list[?(@.productId=='Q" + k + "1')].category1Name").value("粮油"))
                .andExpect(jsonPath("$.result.list[?(@.productId=='Q" + k + "1')].brandName").value("金禾"))
                .andExpect(jsonPath("$.result.list[?(@.productId=='Q" + k + "2')].productName").value("菜籽油"));

        // A product row linked to id1 is inserted directly, so the delete below can be seen to
        // remove an activity's products as well.
        jdbc.update("INSERT INTO mobile_activity_product (rec_id, activity_id, product_id) VALUES (?, ?, ?)", "R" + k, id1, "Q" + k + "1");
        call("/delete", "{\"activityId\":\"" + id1 + "\"}").andExpect(jsonPath("$.code").value(0));
        call("/delete", "{\"activityId\":\"" + id2 + "\"}").andExpect(jsonPath("$.code").value(0));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM mobile_activity_product WHERE activity_id = ?", Integer.class, id1));
        // After deletion, /info reports the activity as not found.
        call("/info", "{\"activityId\":\"" + id1 + "\"}").andExpect(jsonPath("$.desc").value("没有找到活动专题数据！"));
        jdbc.update("DELETE FROM mall_commodity_info WHERE product_id LIKE ?", "Q" + k + "%");
    }

    @Test
    public void activityRulesAreChecked() throws Exception {
        String k = String.valueOf(System.nanoTime());
        // Each call breaks exactly one rule, so the message shows which check fired. Here the
        // title is missing.
        call("/save", activity(k, "", "")).andExpect(jsonPath("$.desc").value("活动标题不为空"));
        // Twenty-one characters against a limit of twenty.
        call("/save", activity(k, "一二三四五六七八九十一二三四五六七八九十一", "")).andExpect(jsonPath("$.desc").value("活动标题超长，最多输入20个字符"));
        // 10.5 lies outside the allowed range of 0.1 to 9.9.
        call("/save", activity(k, "折扣", ",\"discount\":10.5")).andExpect(jsonPath("$.desc").value("打折填写错误：打折的范围为（0.1〜9.9折）"));
        // An end equal to the start is rejected, so the end must be strictly later.
        call("/save", activity(k, "日期", ",\"actEndDate\":\"2030-01-01 00:00:00\"")).andExpect(jsonPath("$.desc").value("结束日期必须大于开始日期"));
        call("/save", activity(k, "日期", ",\"actStartDate\":\"\"")).andExpect(jsonPath("$.desc").value("开始日期不能为空"));
        // No rejected save stored an activity under this run's type id.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM mobile_activity_info WHERE activity_type = ?", Integer.class, "T" + k));
        call("/update", activity(k, "无此活动", ",\"activityId\":\"no-such-id\"")).andExpect(jsonPath("$.desc").value("该活动不存在！"));
        call("/batchUpdate", "[]").andExpect(jsonPath("$.desc").value("参数不能为空！"));
        call("/info", "{}").andExpect(jsonPath("$.desc").value("活动id不能为空！"));
        call("/delete", "{\"activityId\":\"no-such-id\"}").andExpect(jsonPath("$.desc").value("该活动不存在！"));
        // 专题缺失的活动没有详情
        jdbc.update("INSERT INTO mobile_activity_info (activity_id, activity_name) VALUES (?, '无专题')", "A" + k);
        // The row inserted above has no subject_id, so /info fails on the missing group rather
        // than on the activity itself.
        call("/info", "{\"activityId\":\"A" + k + "\"}").andExpect(jsonPath("$.desc").value("没有找到对应的活动分组Id！"));
        jdbc.update("DELETE FROM mobile_activity_info WHERE activity_id = ?", "A" + k);
    }
}
