/*
 * Walks an earning rule through create, list by name, update and read over the ownerearning API.
 * Every step is keyed by the id that the create call returns.
 */
package com.eldatia.cloud.osys.api;

import com.eldatia.cloud.osys.OsysTestBase;
import com.jayway.jsonpath.JsonPath;
import org.junit.Test;
import org.springframework.http.MediaType;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class OwnerEarningControllerTest extends OsysTestBase {

    private static final String BASE = "/apis/ownerearning";

    @Test
    public void createListUpdateAndReadRules() throws Exception {
        // nanoTime in the name makes the name filter match only this rule.
        String name = "测试奖励" + System.nanoTime();
        String body = mvc.perform(post(BASE + "/createEarningRule").header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content("{\"ruleName\":\"" + name + "\",\"ratio\":0.1}"))
                .andExpect(jsonPath("$.result").value("000")).andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data");
        // Listing by this name must return only the new rule.
        mvc.perform(post(BASE + "/queryUserAccountInfo").header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content("{\"ruleName\":\"" + name + "\"}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].id").value(id));
        // Sends only id and ratio; the read below shows the name is kept.
        mvc.perform(post(BASE + "/updateEarningRule").header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content("{\"id\":\"" + id + "\",\"ratio\":0.2}"))
                .andExpect(jsonPath("$.result").value("000"));
        mvc.perform(get(BASE + "/queryEarningRule/" + id).header("jsessionid", SESSION))
                .andExpect(jsonPath("$.data.ratio").value(0.2)).andExpect(jsonPath("$.data.ruleName").value(name));
        // Unknown ids fail with result -1 rather than returning empty data.
        mvc.perform(get(BASE + "/queryEarningRule/no-such-rule").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("规则不存在"));
    }
}
