/*
 * Uploads through three endpoints and fetches each returned URL over HTTP to check what was
 * stored: one file, a JSON string, an overwrite of that JSON, and a two-part batch. Every URL must
 * start with the configured base URL followed by zos/.
 */
package com.eldatia.cloud.osys.api.upload;

import com.eldatia.cloud.osys.OsysTestBase;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockPart;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.client.RestTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class UploadFileControllerTest extends OsysTestBase {

    /**
     * Prefix of every URL the upload endpoints return.
     */
    @Value("${qiniu.base-url}")
    private String baseUrl;

    private static MockMultipartFile file(String name, String content) {
        return new MockMultipartFile("file", name, "text/plain", content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The explicit Content-Disposition carries the filename, so the part is read as a file in the
     * field "file".
     */
    private static MockPart part(String name, String content) {
        MockPart part = new MockPart("file", name, content.getBytes(StandardCharsets.UTF_8));
        part.getHeaders().set("Content-Disposition", "form-data; name=\"file\"; filename=\"" + name + "\"");
        return part;
    }

    /**
     * Fails unless code is 0, and returns result, the URL of the stored content.
     */
    private static String url(ResultActions r) throws Exception {
        return JsonPath.read(r.andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString(), "$.result");
    }

    /** What stubs/services serves under the URL. */
    private static String served(String url) {
        return new RestTemplate().getForObject(url, String.class);
    }

    @Test
    public void uploadsAreServedUnderTheirUrls() throws Exception {
        // A fresh tag makes each content unique, so a match shows this run wrote it.
        String tag = String.valueOf(System.nanoTime());
        String one = url(mvc.perform(fileUpload("/apis/upload/file").file(file("a.txt", "one" + tag)).header("jsessionid", SESSION)));
        assertTrue(one, one.startsWith(baseUrl + "zos/") && one.endsWith("a.txt"));
        assertEquals("one" + tag, served(one));
        String json = url(mvc.perform(post("/apis/upload/strJson").param("strJson", "{\"v\":1}").header("jsessionid", SESSION)));
        assertTrue(json, json.startsWith(baseUrl + "zos/") && json.endsWith(".json"));
        assertEquals("{\"v\":1}", served(json));
        // 送回所答的 URL: 覆盖同一文件
        assertEquals(json, url(mvc.perform(post("/apis/upload/strJson").param("strJson", "{\"v\":2}")
                .param("path", json).header("jsessionid", SESSION))));
        // The same URL now serves the new content.
        assertEquals("{\"v\":2}", served(json));
        // 批量上传把请求转为 MultipartHttpServletRequest: 如在服务器中, 由 MultipartResolver 解析各部分
        List<String> urls = JsonPath.read(mvc.perform(post("/apis/upload/files").contentType("multipart/form-data").with(r -> {
            r.addPart(part("b.txt", "b" + tag));
            r.addPart(part("c.txt", "c" + tag));
            return r;
        }).header("jsessionid", SESSION)).andExpect(jsonPath("$.message").value("批量上传成功！")).andReturn().getResponse().getContentAsString(), "$.result");
        // One URL per part, in the order the parts were added.
        assertEquals(2, urls.size());
        assertEquals("b" + tag + "|c" + tag, served(urls.get(0)) + "|" + served(urls.get(1)));
        // Sending only path, with no strJson, fails.
        mvc.perform(post("/apis/upload/strJson").param("path", json).header("jsessionid", SESSION)).andExpect(jsonPath("$.desc").value("上传文件失败,请重试！"));
    }
}
