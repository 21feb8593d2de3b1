/*
 * Tests the system push message endpoints (save or update, search, detail, push, delete, the
 * dictionary lists and user-file upload), and checks the job each message owns in job-api by
 * asking that service directly over HTTP. A per-instance nanoTime tag prefixes every title, so
 * cleanup can remove this test's messages and their recipient rows with a LIKE on the tag. Two
 * phones are built from the tag's last eight digits, and only the bound one ever gets a
 * mobile_user_info row. The call helper substitutes TAG and BOUND, then re-serializes the lenient
 * fastjson text into strict JSON before posting. save asserts success and returns the message id,
 * which schedule uses to look up the job named systemPushMessageJob[id].
 */
package com.eldatia.cloud.osys.api.systemPushMessage;

import com.alibaba.fastjson.JSON;
import com.eldatia.cloud.osys.OsysTestBase;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.client.RestTemplate;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class SystemPushMessageControllerTest extends OsysTestBase {

    private static final String BASE = "/apis/systemPushMessage";

    @Autowired
    private JdbcTemplate jdbc;
    @Value("${job-api.ribbon.listOfServers}")
    private String jobApi;
    @Value("${user.file.path}")
    private String userFilePath;

    private final String tag = String.valueOf(System.nanoTime());
    /**
     * With a tag of 123456789012345, the last eight digits 89012345 give bound 13789012345 and
     * unbound 13689012345.
     */
    private final String bound = "137" + tag.substring(tag.length() - 8), unbound = "136" + tag.substring(tag.length() - 8);

    @After
    public void cleanUp() {
        // Recipient rows are removed first, found through the messages' titles, because the
        // subquery needs the message rows to still exist.
        jdbc.update("DELETE FROM system_push_message_account WHERE message_id IN (SELECT message_id FROM system_push_message WHERE message_title LIKE ?)", tag + "%");
        jdbc.update("DELETE FROM system_push_message WHERE message_title LIKE ?", tag + "%");
        jdbc.update("DELETE FROM mobile_user_info WHERE phone = ?", bound);
    }

    private ResultActions call(String path, String json) throws Exception {
        // Parsing and re-serializing turns unquoted keys and single-quoted strings into standard
        // JSON for the controller.
        return mvc.perform(post(BASE + path).header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content(JSON.toJSONString(JSON.parseObject(json.replace("TAG", tag).replace("BOUND", bound)))));
    }

    private String save(String json) throws Exception {
        // $.data of a successful save is the id of the message created or edited.
        return JsonPath.read(call("/saveOrUpdate", json).andExpect(jsonPath("$.result").value("000"))
                .andReturn().getResponse().getContentAsString(), "$.data");
    }

    /** The schedule job-api keeps for the message, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> schedule(String msgId) {
        // job-api is called directly with a new RestTemplate; the job name embeds the message id,
        // so each message has its own job.
        Map<String, Object> reply = new RestTemplate().postForObject("http://" + jobApi + "/schedule/detail",
                JSON.parseObject("{jobName:'systemPushMessageJob[" + msgId + "]'}"), Map.class);
        // data is absent once the job is removed, which is why delete is later checked against
        // null.
        return (Map<String, Object>) reply.get("data");
    }

    private String upload(String name, String content) throws Exception {
        // The multipart part must be named file; the reply's data field is the path where the
        // upload was stored.
        return JsonPath.read(mvc.perform(fileUpload(BASE + "/file/upload").file(new MockMultipartFile("file", name, "text/plain",
                content.getBytes(StandardCharsets.UTF_8))).header("jsessionid", SESSION)).andReturn().getResponse().getContentAsString(), "$.data");
    }

    @Test
    public void saveSearchDetailPushDeleteAndLists() throws Exception {
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone) VALUES (?, ?)", "PU" + tag, bound);
        // One day (86400000 ms) ahead, so the push time has not passed, which a save would
        // otherwise reject.
        String pushTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L));
        // Push type 2 targets one phone, the bound one, with push cycle 1, which the search below
        // shows as daily.
        String single = save("{clientType:1,msgTitle:'TAG单推',msgContent:'内容',msgLinks:'http://a',msgType:1,pushType:2,pushUser:'BOUND',pushTime:'" + pushTime + "',pushCycle:1}");
        // Push type 1 goes to every user; message type 2 needs isForce, and with no push time its
        // job should not run.
        String all = save("{clientType:2,msgTitle:'TAG全推',msgContent:'内容2',msgLinks:'http://b',msgType:2,isForce:1,pushType:1}");
        Map<String, Object> s1 = schedule(single), s2 = schedule(all);
        // A scheduled message gets a running, enabled job whose trigger interval of 86400000 ms
        // matches the daily cycle and whose parameters carry the message id.
        assertEquals("NORMAL|1|1|86400000|messageId=" + single, s1.get("status") + "|" + s1.get("isEnable") + "|" + s1.get("restarts") + "|" + s1.get("triggerInterval") + "|" + s1.get("jobParams"));
        // Without a push time the job exists but is paused and disabled, with no restarts and no
        // repeats.
        assertEquals("PAUSED|0|0|0", s2.get("status") + "|" + s2.get("isEnable") + "|" + s2.get("restarts") + "|" + s2.get("triggerRepeat"));
        // The title filter matches by prefix, so both tagged messages are counted.
        call("/search", "{msgTitle:'TAG',pageIndex:1,pageSize:10}").andExpect(jsonPath("$.data.total").value(2));
        // Filtering on client type 1 leaves only the single push; codes come back as labels, and
        // pushTime is echoed in the format it was sent in.
        call("/search", "{msgTitle:'TAG',clientType:1}").andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].msgId").value(single)).andExpect(jsonPath("$.data.list[0].clientType").value("安卓"))
                .andExpect(jsonPath("$.data.list[0].pushCycle").value("每天")).andExpect(jsonPath("$.data.list[0].pushTime").value(pushTime))
                .andExpect(jsonPath("$.data.list[0].msgType").value("系统消息"));
        call("/detail", "{msgId:'" + single + "'}").andExpect(jsonPath("$.data.pushUser").value(bound))
                .andExpect(jsonPath("$.data.pushType").value(2)).andExpect(jsonPath("$.data.msgTitle").value(tag + "单推"));
        call("/detail", "{msgId:'" + all + "'}").andExpect(jsonPath("$.data.isForce").value(1)).andExpect(jsonPath("$.data.msgType").value(2));
        // 编辑: 去掉推送时间, 定时任务停止
        assertEquals(single, save("{msgId:'" + single + "',clientType:1,msgTitle:'TAG单推2',msgContent:'内容',msgLinks:'http://a',msgType:1,pushType:1}"));
        // Saving the same id without a push time pauses the existing job instead of creating a new
        // one.
        assertEquals("PAUSED", schedule(single).get("status"));
        call("/detail", "{msgId:'" + single + "'}").andExpect(jsonPath("$.data.msgTitle").value(tag + "单推2")).andExpect(jsonPath("$.data.pushTime").doesNotExist());
        // 立即推送
        call("/push", "{msgId:'" + all + "'}").andExpect(jsonPath("$.result").value("000")).andExpect(jsonPath("$.desc").value("推送成功"));
        // An immediate push runs the job exactly once.
        assertEquals(1, schedule(all).get("runs"));
        // After a push the message carries a push time.
        call("/detail", "{msgId:'" + all + "'}").andExpect(jsonPath("$.data.pushTime").exists());
        // 软删除: 行保留(is_enable 0), 不再列出, 定时任务删除; 再推送时 job-api 拒绝
        call("/delete", "{msgId:'" + all + "'}").andExpect(jsonPath("$.data").value(true));
        // Delete is soft: the row stays with is_enable set to 0.
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT is_enable FROM system_push_message WHERE message_id = ?", Integer.class, all));
        call("/search", "{msgTitle:'TAG'}").andExpect(jsonPath("$.data.total").value(1));
        // The job lookup now returns null because its data is gone.
        assertEquals(null, schedule(all));
        call("/push", "{msgId:'" + all + "'}").andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("推送消息失败"));
        // Each of the four dictionary lists must start at key 1 and hold at least two entries.
        for (String list : new String[]{"clientType", "pushType", "messageType", "pushCycle"}) {
            mvc.perform(get(BASE + "/" + list + "/list").header("jsessionid", SESSION)).andExpect(jsonPath("$.data[0].key").value(1))
                    .andExpect(jsonPath("$.data[1].value").exists());
        }
        // 无循环周期: 只在推送时间那一次
        String once = save("{clientType:1,msgTitle:'TAG单次',msgContent:'c',msgLinks:'http://a',msgType:1,pushType:1,pushTime:'2030-03-15 08:30:00'}");
        // The push time becomes a cron with second 0, minute 30, hour 8, day 15, month 3, '?' for
        // weekday, and a year range that starts and ends on the push time's year, so it fires
        // once.
        assertEquals("0 30 8 15 3 ? 2030-2030", jdbc.queryForObject("SELECT cron FROM system_push_message WHERE message_id = ?", String.class, once));
    }

    @Test
    public void batchUsersFromUploadedFile() throws Exception {
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone) VALUES (?, ?)", "PU" + tag, bound);
        mvc.perform(fileUpload(BASE + "/file/upload").file(new MockMultipartFile("file", "a.csv", "text/plain", new byte[1]))
                .header("jsessionid", SESSION)).andExpect(jsonPath("$.desc").value("只支持上传TXT文本"));
        // The good file lists only the bound phone, while the bad one adds the unbound phone.
        String good = upload(tag + "-ok.txt", bound + "\n"), bad = upload(tag + "-bad.txt", bound + "\n" + unbound + "\n");
        // The returned path is absolute and normalized, resolved under the configured user file
        // directory.
        assertEquals(Paths.get(userFilePath, tag + "-ok.txt").toAbsolutePath().normalize().toString(), good);
        // The stored file keeps the uploaded bytes unchanged.
        assertEquals(bound + "\n" + unbound + "\n", new String(Files.readAllBytes(Paths.get(bad)), StandardCharsets.UTF_8));
        String batch = "{clientType:2,msgTitle:'TAG批量',msgContent:'c',msgLinks:'http://c',msgType:1,pushType:3,pushUser:'FILE'}";
        // Push type 3 takes an uploaded file's path as pushUser.
        String msgId = save(batch.replace("FILE", good));
        // GROUP_CONCAT returning just the bound phone shows one recipient row per phone in the
        // file.
        assertEquals(bound, jdbc.queryForObject("SELECT GROUP_CONCAT(phone) FROM system_push_message_account WHERE message_id = ?", String.class, msgId));
        // Every unbound phone in the file is listed after the comma of the message.
        call("/saveOrUpdate", batch.replace("FILE", bad)).andExpect(jsonPath("$.desc").value("以下手机号未绑定商城账号，请修改后重试," + unbound));
        // A path that did not come from the upload fails with the generic add-failure message.
        call("/saveOrUpdate", batch.replace("FILE", "/etc/hostname")).andExpect(jsonPath("$.desc").value("添加消息失败"));
        // Only the good batch was saved.
        call("/search", "{msgTitle:'TAG'}").andExpect(jsonPath("$.data.total").value(1));
        // cleanUp removes only database rows, so the uploaded files are deleted here.
        Files.delete(Paths.get(good));
        Files.delete(Paths.get(bad));
    }

    @Test
    public void saveRulesAndMissingMessages() throws Exception {
        // A valid base body; each check below removes or swaps exactly one field.
        String ok = "{clientType:1,msgTitle:'TAG',msgContent:'c',msgLinks:'http://a',msgType:1,pushType:1}";
        call("/saveOrUpdate", ok.replace("msgContent:'c',", "")).andExpect(jsonPath("$.desc").value("消息内容不能为空"));
        call("/saveOrUpdate", ok.replace("msgTitle:'TAG',", "")).andExpect(jsonPath("$.desc").value("消息标题不能为空"));
        call("/saveOrUpdate", ok.replace("clientType:1,", "")).andExpect(jsonPath("$.desc").value("推送平台不能为空"));
        // Switching to message type 2 without isForce fails.
        call("/saveOrUpdate", ok.replace("msgType:1", "msgType:2")).andExpect(jsonPath("$.desc").value("是否强制更新不能为空"));
        // Push type 2 requires a push account.
        call("/saveOrUpdate", ok.replace("pushType:1", "pushType:2")).andExpect(jsonPath("$.desc").value("推送账号不能为空"));
        // The unbound phone has no mobile_user_info row and is named in the error.
        call("/saveOrUpdate", ok.replace("pushType:1", "pushType:2,pushUser:'" + unbound + "'")).andExpect(jsonPath("$.desc").value("手机号[" + unbound + "]未绑定商城账号"));
        // A push time in the past is rejected with a message that starts with the expired text.
        call("/saveOrUpdate", ok.replace("pushType:1", "pushType:1,pushTime:'2000-01-01 00:00:00'")).andExpect(jsonPath("$.desc").value(startsWith("推送时间已过期")));
        // An unknown msgId turns the save into an edit of a missing message.
        call("/saveOrUpdate", ok.replace("{", "{msgId:'none-" + tag + "',")).andExpect(jsonPath("$.desc").value("编辑的消息不存在"));
        // None of the rejected saves left a row behind.
        call("/search", "{msgTitle:'TAG'}").andExpect(jsonPath("$.data.total").value(0));
        call("/detail", "{msgId:'none'}").andExpect(jsonPath("$.result").value("-1"));
        // A missing id on push gives the not-exist-or-deleted message, unlike the soft-deleted
        // message above, which gets the generic push failure.
        call("/push", "{msgId:'none'}").andExpect(jsonPath("$.desc").value("推送的消息不存在或已删除"));
        call("/delete", "{msgId:'none'}").andExpect(jsonPath("$.desc").value("删除的消息不存在"));
    }
}
