/*
 * Covers page element types, element attributes and element data through JSON posts, with deletes
 * sent as a recordId form parameter. json converts lenient literal bodies to strict JSON, and
 * query reads result as a plain array, because these query endpoints are not paged.
 * pageElementAttrsAndData creates four attributes that differ only in belongTo, then adds data for
 * three element codes and checks which attributes each generated jsonStr embeds. Cleanup deletes
 * data before attributes, using ids captured before any rename.
 */
package com.eldatia.cloud.osys.api.pageelement;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldatia.cloud.osys.OsysTestBase;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class PageElementTest extends OsysTestBase {

    private ResultActions json(String url, String body) throws Exception {
        // Parsing and re-serialising turns single-quoted keys and values into strict JSON before
        // sending.
        return mvc.perform(post(url).header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON).content(JSON.parseObject(body).toJSONString()));
    }

    private JSONArray query(String url, String body) throws Exception {
        // Expects result to be an array; the first matching element is what callers use.
        return JSON.parseObject(json(url, body).andReturn().getResponse().getContentAsString()).getJSONArray("result");
    }

    private void delete(String url, String id, int code) throws Exception {
        // Posts recordId as a form parameter and asserts the response code.
        mvc.perform(post(url).header("jsessionid", SESSION).param("recordId", id)).andExpect(jsonPath("$.code").value(code));
    }

    @Test
    public void pageElementTypes() throws Exception {
        String tag = "t" + System.nanoTime();
        json("/apis/pageElementType/add", "{typeCode:'" + tag + "',typeName:'轮播'}").andExpect(jsonPath("$.code").value(0));
        // The unique typeCode guarantees that exactly this run's type is element 0.
        String id = query("/apis/pageElementType/query", "{typeCode:'" + tag + "'}").getJSONObject(0).getString("id");
        json("/apis/pageElementType/update", "{id:'" + id + "',typeName:'广告'}").andExpect(jsonPath("$.code").value(0));
        // reviser is filled in by the update from the session user, not from the request.
        json("/apis/pageElementType/query", "{typeCode:'" + tag + "'}").andExpect(jsonPath("$.result[0].typeName").value("广告"))
                .andExpect(jsonPath("$.result[0].reviser").value("运营管理员"));
        delete("/apis/pageElementType/delete", id, 0);
        // Deleting the same id again reports failure, so a delete that matches no record is not
        // treated as success.
        mvc.perform(post("/apis/pageElementType/delete").header("jsessionid", SESSION).param("recordId", id))
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("删除失败，请稍后再试！"));
        // An update without an id is rejected with the update-failure message.
        json("/apis/pageElementType/update", "{typeName:'无ID'}").andExpect(jsonPath("$.desc").value("修改失败，请稍后再试！"));
    }

    /** 属性与元素数据：三个数据处理 bean（基础、活动、头部信息）都按元素编码选中 */
    @Test
    public void pageElementAttrsAndData() throws Exception {
        String tag = "a" + System.nanoTime();
        String[] belongTo = {"9", "10", "11", "12"};
        for (int i = 0; i < belongTo.length; i++) {
            // attrValue holds comma-separated value;description pairs, which the data beans later
            // split into value and desc fields.
            json("/apis/pageElementAttr/add", "{attrEnname:'" + tag + belongTo[i] + "',attrName:'" + tag + "',attrValue:'1;是,0;否',belongTo:'" + belongTo[i] + "'}")
                    .andExpect(jsonPath("$.code").value(0));
        }
        JSONArray attrs = query("/apis/pageElementAttr/query", "{attrName:'" + tag + "'}");
        String base = query("/apis/pageElementAttr/query", "{attrEnname:'" + tag + "9'}").getJSONObject(0).getString("id");
        // After this update the banner jsonStr shows the first pair split into value "1" with its
        // new description.
        json("/apis/pageElementAttr/update", "{id:'" + base + "',attrValue:'1;显示,0;隐藏'}").andExpect(jsonPath("$.code").value(0));

        // banner is linked only to the belongTo 9 attribute, and its jsonStr contains that
        // attribute and its own code as a name.
        json("/apis/pageElementData/add", "{elementCode:'banner',elementName:'" + tag + "',pageElementAttrIds:['" + base + "']}").andExpect(jsonPath("$.code").value(0));
        // activity gets no attribute ids, yet its jsonStr still contains the belongTo 12
        // attribute, so that bean picks attributes by belongTo.
        json("/apis/pageElementData/add", "{elementCode:'activity',elementName:'" + tag + "'}").andExpect(jsonPath("$.code").value(0));
        // headInfo's jsonStr holds the linked attribute plus the belongTo 10 and 11 attributes,
        // with a shareInfo block of elementAttrs.
        json("/apis/pageElementData/add", "{elementCode:'headInfo',elementName:'" + tag + "',pageElementAttrIds:['" + base + "']}").andExpect(jsonPath("$.code").value(0));
        json("/apis/pageElementData/query", "{elementName:'" + tag + "'}")
                .andExpect(jsonPath("$.result.length()").value(3))
                .andExpect(jsonPath("$.result[?(@.elementCode=='banner')].jsonStr", hasItem(allOf(containsString("\"name\":\"" + tag + "9\""),
                        containsString("{\"desc\":\"显示\",\"value\":\"1\"}"), containsString("\"name\":\"banner\"")))))
                .andExpect(jsonPath("$.result[?(@.elementCode=='activity')].jsonStr", hasItem(containsString("\"name\":\"" + tag + "12\""))))
                .andExpect(jsonPath("$.result[?(@.elementCode=='headInfo')].jsonStr", hasItem(allOf(containsString("\"name\":\"" + tag + "9\""),
                        containsString("\"name\":\"" + tag + "11\""), containsString("\"shareInfo\":{\"elementAttrs\":["), containsString("\"name\":\"" + tag + "10\"")))));
        JSONArray data = query("/apis/pageElementData/query", "{elementName:'" + tag + "'}");
        // Renames only the first returned record; the query on the new name confirms that exactly
        // one row changed.
        json("/apis/pageElementData/update", "{id:'" + data.getJSONObject(0).getString("id") + "',elementName:'" + tag + "改'}").andExpect(jsonPath("$.code").value(0));
        json("/apis/pageElementData/query", "{elementName:'" + tag + "改'}").andExpect(jsonPath("$.result.length()").value(1));
        // Ids taken before the rename remain valid, so all three records are removed.
        for (Object d : data) {
            delete("/apis/pageElementData/delete", ((JSONObject) d).getString("id"), 0);
        }
        for (Object a : attrs) {
            delete("/apis/pageElementAttr/delete", ((JSONObject) a).getString("id"), 0);
        }
        // A delete with no recordId answers result "-1".
        mvc.perform(post("/apis/pageElementAttr/delete").header("jsessionid", SESSION)).andExpect(jsonPath("$.result").value("-1"));
    }
}
