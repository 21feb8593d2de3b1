/*
 * Drives the index-page and page-view endpoints end to end, using the MockMvc instance and session
 * header inherited from OsysTestBase. The helpers json and form post either a JSON body or form
 * parameters, and row and id take the first entry of a paged result.list. Each test keys its
 * records on a System.nanoTime value so that list filters see only this run's rows. The test then
 * adds, lists, updates and deletes them in order, checking the labels the service maps codes to
 * and, for page views, the JSON files the service writes under localPath.
 */
package com.eldatia.cloud.osys.api.pagedata;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldatia.cloud.osys.OsysTestBase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class PageDataTest extends OsysTestBase {

    /**
     * Root folder where the service writes page-view files; the test reads and deletes those files
     * directly.
     */
    @Value("${qiniu.local-path}")
    private String localPath;
    @Value("${qiniu.base-url}")
    private String baseUrl;

    /**
     * Serialises body to JSON and posts it with the session header; callers pass JSONObjects
     * parsed from lenient single-quoted literals, so the request still carries strict JSON.
     */
    private ResultActions json(String url, Object body) throws Exception {
        return mvc.perform(post(url).header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    private ResultActions form(String url, String... kv) throws Exception {
        MockHttpServletRequestBuilder b = post(url).header("jsessionid", SESSION);
        for (int i = 0; i < kv.length; i += 2) {
            b.param(kv[i], kv[i + 1]);
        }
        return mvc.perform(b);
    }

    /**
     * Expects the envelope result.list to hold at least one element; on an empty list
     * getJSONObject(0) fails instead of returning null.
     */
    private JSONObject row(ResultActions r) throws Exception {
        return JSON.parseObject(r.andReturn().getResponse().getContentAsString()).getJSONObject("result").getJSONArray("list").getJSONObject(0);
    }

    private String id(ResultActions r) throws Exception {
        return row(r).getString("id");
    }

    @Test
    public void indexPageRules() throws Exception {
        // A time-based pageId keeps earlier runs' rows out of the length checks below.
        String page = "p" + System.nanoTime();
        json("/apis/indexPage/add", JSON.parseObject("{pageId:'" + page + "',evn:'3',platform:'1,3'}")).andExpect(jsonPath("$.code").value(0));
        json("/apis/indexPage/add", JSON.parseObject("{pageId:'" + page + "',evn:'1',platform:'2'}")).andExpect(jsonPath("$.code").value(0));
        // Filtering on evn 3 matches only the first record, and its platform codes "1,3" come back
        // as two comma-joined labels in the same order.
        ResultActions list = json("/apis/indexPage/list", JSON.parseObject("{pageId:'" + page + "',evn:'3'}"))
                .andExpect(jsonPath("$.result.list.length()").value(1))
                .andExpect(jsonPath("$.result.list[0].evn").value("生产环境"))
                .andExpect(jsonPath("$.result.list[0].platform").value("安卓,H5"))
                .andExpect(jsonPath("$.result.list[0].creator").value("13800000001"));
        String id = id(list);
        // Sends only id and platform; the next list still finds both rows, and only the updated
        // one shows the labels for "2,3".
        json("/apis/indexPage/update", JSON.parseObject("{id:'" + id + "',platform:'2,3'}")).andExpect(jsonPath("$.code").value(0));
        json("/apis/indexPage/list", JSON.parseObject("{pageId:'" + page + "'}")).andExpect(jsonPath("$.result.list.length()").value(2))
                .andExpect(jsonPath("$.result.list[?(@.id=='" + id + "')].platform").value("IOS,H5"));
        form("/apis/indexPage/delete", "recId", id).andExpect(jsonPath("$.code").value(0));
        // After the first delete, listing by pageId returns only the second record, so this
        // removes the last row the test created.
        form("/apis/indexPage/delete", "recId", id(json("/apis/indexPage/list", JSON.parseObject("{pageId:'" + page + "'}")))).andExpect(jsonPath("$.code").value(0));
        // No recId at all yields result "-1" with the empty-parameter message instead of a code.
        form("/apis/indexPage/delete").andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("请求参数为空！"));
    }

    @Test
    public void pageViewData() throws Exception {
        // prov is six digits in 100000..999999, and prov2 always differs from it while staying six
        // digits: 123456 gives 123456 % 899999 + 100000 = 223456, and 950000 gives 50001 + 100000
        // = 150001.
        String prov = String.valueOf(100000 + new Random().nextInt(900000)), prov2 = String.valueOf(Integer.parseInt(prov) % 899999 + 100000);
        Path file = Paths.get(localPath, "zos/test/" + prov + ".json"), file2 = Paths.get(localPath, "zos/test/" + prov2 + ".json");
        // Stale files from an earlier run are removed first, so the reads below prove that this
        // run wrote them.
        Files.deleteIfExists(file);
        Files.deleteIfExists(file2);
        String name = "页" + System.nanoTime();
        // provinceCode plus postfix make the service write strJson verbatim to
        // zos/test/<prov>.json under localPath.
        String body = "{pageName:'" + name + "',provinceCode:'" + prov + "',postfix:'.json',strJson:'{\"a\":1}',platform:'1,2',belongTo:'4',isEnable:'0'}";
        json("/apis/pageView/add", JSON.parseObject(body)).andExpect(jsonPath("$.code").value(0));
        assertEquals("{\"a\":1}", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        // 同一省份只能发布一次
        json("/apis/pageView/add", JSON.parseObject(body)).andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value(containsString("已经配置过该省商超页面")));
        // A second record with the same name but no provinceCode is accepted, which is why the
        // name filter on the next line finds two rows.
        json("/apis/pageView/add", JSON.parseObject("{pageName:'" + name + "',postfix:'.json',strJson:'{}',platform:'3',belongTo:'1,4',isEnable:'1'}")).andExpect(jsonPath("$.code").value(0));
        json("/apis/pageView/list", JSON.parseObject("{pageName:'" + name + "'}")).andExpect(jsonPath("$.result.list.length()").value(2));
        ResultActions list = json("/apis/pageView/list", JSON.parseObject("{pageName:'" + name + "',provinceCode:'" + prov + "'}"))
                .andExpect(jsonPath("$.result.list[0].platform").value("安卓,IOS"))
                .andExpect(jsonPath("$.result.list[0].belongTo").value("移动商城"))
                .andExpect(jsonPath("$.result.list[0].isEnable").value("启用"));
        String id = id(list);
        // detail answers a jsonUrl built on its own fixed host prefix until an update stores a
        // path.
        form("/apis/pageView/detail", "recId", id).andExpect(jsonPath("$.result.jsonUrl").value("http://127.0.0.1:9100/files/zos/test/" + prov + ".json"));
        String jsonUrl = baseUrl + "zos/test/" + prov + ".json";
        // Passing the existing URL as path rewrites the same file in place, so the file content
        // changes to the new strJson.
        json("/apis/pageView/update", JSON.parseObject("{id:'" + id + "',path:'" + jsonUrl + "',strJson:'{\"a\":3}'}")).andExpect(jsonPath("$.code").value(0));
        assertEquals("{\"a\":3}", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        form("/apis/pageView/detail", "recId", id).andExpect(jsonPath("$.result.jsonUrl").value(jsonUrl));
        // Changing provinceCode while still sending the old path makes the service write the new
        // content to the prov2 file instead.
        json("/apis/pageView/update", JSON.parseObject("{id:'" + id + "',path:'" + jsonUrl + "',provinceCode:'" + prov2 + "',strJson:'{\"a\":2}'}")).andExpect(jsonPath("$.code").value(0));
        assertEquals("{\"a\":2}", new String(Files.readAllBytes(file2), StandardCharsets.UTF_8));
        form("/apis/pageView/updateStatus", "recId", id, "isEnable", "1").andExpect(jsonPath("$.code").value(0));
        // After updateStatus, detail shows the new enable flag together with the province and URL
        // from the previous update.
        form("/apis/pageView/detail", "recId", id).andExpect(jsonPath("$.result.isEnable").value("1"))
                .andExpect(jsonPath("$.result.provinceCode").value(prov2))
                .andExpect(jsonPath("$.result.jsonUrl").value("http://127.0.0.1:9100/files/zos/test/" + prov2 + ".json"));
        form("/apis/pageView/delete", "recId", id).andExpect(jsonPath("$.code").value(0));
        // With the first record gone, listing by name returns only the record that has no
        // province.
        JSONObject other = row(json("/apis/pageView/list", JSON.parseObject("{pageName:'" + name + "'}")));
        form("/apis/pageView/delete", "recId", other.getString("id")).andExpect(jsonPath("$.code").value(0));
        // Assumes its jsonUrl starts with baseUrl; the remainder is its file path relative to
        // localPath.
        Files.deleteIfExists(Paths.get(localPath, other.getString("jsonUrl").replace(baseUrl, "")));
        // detail on a deleted id answers the failure message, not an empty result.
        form("/apis/pageView/detail", "recId", id).andExpect(jsonPath("$.desc").value("获取数据失败!"));
        // A blank recId counts as missing, the same as no parameter.
        form("/apis/pageView/delete", "recId", " ").andExpect(jsonPath("$.desc").value("请求参数为空！"));
        // Both province files are removed again whatever the service left behind after the
        // province change.
        Files.deleteIfExists(file);
        Files.deleteIfExists(file2);
    }
}
