/*
 * Covers the activity subject API, whose replies carry code and result instead of the "000" result
 * that the other controllers use. Tests save subjects under random numbers, look up their
 * generated ids by number in MariaDB, then list, read, update and delete them, and check the enum
 * labels. The second test checks required fields, duplicate numbers and unknown ids.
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

public class ActivitySubjectControllerTest extends OsysTestBase {

    /**
     * Reads ids and columns that the save and update replies do not return.
     */
    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/activitySubject" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * queryForObject throws if the number matches no row or several rows.
     */
    private String idOf(int no) {
        return jdbc.queryForObject("SELECT subject_id FROM activity_subject WHERE subject_no = ?", String.class, no);
    }

    @Test
    public void subjectsCanBeSavedListedReadUpdatedAndDeleted() throws Exception {
        // A number in 100000..899999, so clashes with other subjects are unlikely.
        int no = 100000 + new Random().nextInt(800000);
        // Saved with belongTo 4 and isEnable 0; the list and info below show these as 移动商城 and 启用.
        call("/save", "{\"subjectNo\":" + no + ",\"subjectName\":\"春节专题\",\"belongTo\":\"4\",\"isEnable\":\"0\",\"isUseImgFlag\":\"1\"}")
                .andExpect(jsonPath("$.code").value(0));
        call("/save", "{\"subjectNo\":" + (no + 1) + ",\"subjectName\":\"元宵专题\",\"belongTo\":\"1\",\"isEnable\":\"1\"}")
                .andExpect(jsonPath("$.code").value(0));
        String id = idOf(no), id2 = idOf(no + 1);
        // A page of 1000, in which the JsonPath filters pick each new subject by id.
        call("/list", "{\"pageIndex\":1,\"pageSize\":1000}")
                .andExpect(jsonPath("$.result.pageNum").value(1))
                .andExpect(jsonPath("$.result.list[?(@.subjectId=='" + id + "')].belongTo").value("移动商城"))
                .andExpect(jsonPath("$.result.list[?(@.subjectId=='" + id2 + "')].isEnable").value("禁用"));
        // A flag of 1 reads as 禁用 for both isEnable and isUseImgFlag, and 0 reads as 启用.
        call("/info", "{\"subjectId\":\"" + id + "\"}")
                .andExpect(jsonPath("$.result.subjectNo").value(no))
                .andExpect(jsonPath("$.result.isEnable").value("启用"))
                .andExpect(jsonPath("$.result.isUseImgFlag").value("禁用"))
                .andExpect(jsonPath("$.result.creator").value("U1001"));
        // The update sends no belongTo, and the database keeps 4.
        call("/update", "{\"subjectId\":\"" + id + "\",\"subjectName\":\"新春专题\",\"isEnable\":\"1\"}")
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("新春专题", jdbc.queryForObject("SELECT subject_name FROM activity_subject WHERE subject_id = ?", String.class, id));
        assertEquals("4", jdbc.queryForObject("SELECT belong_to FROM activity_subject WHERE subject_id = ?", String.class, id));
        call("/delete", "{\"subjectId\":\"" + id + "\"}").andExpect(jsonPath("$.code").value(0));
        call("/delete", "{\"subjectId\":\"" + id2 + "\"}").andExpect(jsonPath("$.code").value(0));
        // After the delete, info has no result.
        call("/info", "{\"subjectId\":\"" + id + "\"}").andExpect(jsonPath("$.result").doesNotExist());
        // Enum lists take an empty body; isEnable lists 0 then 1, and belongTo's fourth entry is
        // 4.
        call("/isEnable/list", "").andExpect(jsonPath("$.result[0].key").value("0")).andExpect(jsonPath("$.result[1].value").value("禁用"));
        call("/belongTo/list", "").andExpect(jsonPath("$.result[3].key").value("4")).andExpect(jsonPath("$.result[3].value").value("移动商城"));
    }

    @Test
    public void subjectRulesAreChecked() throws Exception {
        int no = 100000 + new Random().nextInt(800000);
        // Without subjectNo, the save is rejected.
        call("/save", "{\"subjectName\":\"无编号\"}").andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("参数不能为空！"));
        call("/save", "{\"subjectNo\":" + no + ",\"subjectName\":\"A\"}").andExpect(jsonPath("$.code").value(0));
        // A second save with the same number is refused and leaves only one row.
        call("/save", "{\"subjectNo\":" + no + ",\"subjectName\":\"B\"}").andExpect(jsonPath("$.desc").value("存在相同的专题编号"));
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM activity_subject WHERE subject_no = ?", Integer.class, no));
        // Unknown or missing ids fail with their own messages for update, info and delete.
        call("/update", "{\"subjectId\":\"no-such-id\"}").andExpect(jsonPath("$.desc").value("该活动专题不存在！"));
        call("/update", "{\"subjectName\":\"A\"}").andExpect(jsonPath("$.desc").value("活动专题id不能为空！"));
        call("/info", "{}").andExpect(jsonPath("$.desc").value("活动专题id不能为空！"));
        call("/delete", "{\"subjectId\":\"no-such-id\"}").andExpect(jsonPath("$.desc").value("该活动专题不存在！"));
        // Removes the subject saved under no.
        jdbc.update("DELETE FROM activity_subject WHERE subject_no = ?", no);
    }
}
