/*
 * Tests the brand endpoints through MockMvc. Two brand rows go straight into the brand table over
 * JDBC, and then both the full list and the name-filtered paged list must return them. Nothing
 * deletes these rows afterwards, so each run uses a fresh nanoTime key to keep its rows apart from
 * earlier data.
 */
package com.eldatia.cloud.osys.api.brand;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class BrandControllerTest extends OsysTestBase {

    @Autowired
    private DataSource dataSource;

    @Test
    public void listsAllAndPagesByName() throws Exception {
        // k prefixes both ids and names, so the name filter on k matches exactly the two rows
        // inserted here.
        String k = "BR" + System.nanoTime();
        new JdbcTemplate(dataSource).update("INSERT INTO brand (brand_id, brand_name) VALUES (?, ?), (?, ?)",
                k + "1", k + "-A", k + "2", k + "-B");

        // The two endpoints answer in different shapes: list reports success as code 0 with rows
        // under result, while listByPage reports result "000" with a page object under data.
        mvc.perform(post("/apis/brand/list").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.result[?(@.brandId == '" + k + "2')].brandName").value(k + "-B"));

        // With pageSize 1 and pageIndex 2, total counts both matches, and page two holds one row.
        // That row is k+"2", because both its id and its name sort after those of the k+"1" row.
        mvc.perform(post("/apis/brand/listByPage").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"brandName\":\"" + k + "\",\"pageIndex\":2,\"pageSize\":1}"))
                .andExpect(jsonPath("$.result").value("000"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.pageNum").value(2))
                .andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].brandId").value(k + "2"));
    }
}
