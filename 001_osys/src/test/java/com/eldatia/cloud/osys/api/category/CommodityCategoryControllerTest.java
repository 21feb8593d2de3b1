/*
 * Tests that the category list endpoint returns only the direct children of a given parent id, and
 * that a blank parent id is refused. A root row and two level-2 children are inserted over JDBC
 * under a nanoTime key, and the rows are left in place.
 */
package com.eldatia.cloud.osys.api.category;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class CommodityCategoryControllerTest extends OsysTestBase {

    @Autowired
    private DataSource dataSource;

    @Test
    public void listsChildrenOfParentAndRequiresParent() throws Exception {
        String k = "CC" + System.nanoTime();
        // The root has a NULL parent, and the two level-2 rows point to it through
        // parentscategoryid. This gives a parent with exactly two children to query for.
        new JdbcTemplate(dataSource).update("INSERT INTO commodity_category_v2 (unique_no, categoryname, categorylevel, parentscategoryid)"
                + " VALUES (?, '食品', 1, NULL), (?, '水果', 2, ?), (?, '蔬菜', 2, ?)", k, k + "a", k, k + "b", k);

        // Only the two children come back, a before b, with name and level copied from their
        // columns; the root itself is not part of the result.
        mvc.perform(post("/apis/commodityCategory/list").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"parentscategoryid\":\"" + k + "\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.result.length()").value(2))
                .andExpect(jsonPath("$.result[0].uniqueNo").value(k + "a"))
                .andExpect(jsonPath("$.result[1].categoryname").value("蔬菜"))
                .andExpect(jsonPath("$.result[1].categorylevel").value(2));

        // A parent id of a single space fails with result "-1" and a message meaning the parent
        // category id must not be empty. Blank counts as empty, not just null.
        mvc.perform(post("/apis/commodityCategory/list").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"parentscategoryid\":\" \"}"))
                .andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("父分类id不能为空！"));
    }
}
