/*
 * Tests how certificate requirements attached to a top-level category reach a three-level category
 * chain. addCerts stores requirements on level 1, and a level-3 certs lookup returns them together
 * with its ancestors. delCert on level 2 for an inherited requirement writes a status -1 marker
 * row for that level instead of removing the level-1 row. This hides the requirement for
 * everything below level 2. The parent-id path and the nested category tree are checked over the
 * same chain, and a second test covers the rejection messages.
 */
package com.eldatia.cloud.osys.api.categorycert;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class CategoryCertControllerTest extends OsysTestBase {

    @Autowired
    private DataSource dataSource;

    @Test
    public void certsAreInheritedAndHiddenByMarkers() throws Exception {
        // l1, l2 and l3 form one chain through parentscategoryid, so l3 has both l2 and l1 as
        // ancestors.
        String k = "CT" + System.nanoTime(), l1 = k + "1", l2 = k + "2", l3 = k + "3";
        JdbcTemplate db = new JdbcTemplate(dataSource);
        db.update("INSERT INTO commodity_category_v2 (unique_no, categoryname, categorylevel, parentscategoryid)"
                + " VALUES (?, '家电', 1, NULL), (?, '厨电', 2, ?), (?, '电饭煲', 3, ?)", l1, l2, l1, l3, l2);

        // Both certificates are attached only to categoryId1 with merchantType 1, one required and
        // one optional; the level-3 lookup below must still see both.
        mvc.perform(post("/apis/categorycert/addCerts").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryId1\":\"" + l1 + "\",\"merchantType\":\"1\",\"certs\":[{\"certName\":\"营业执照\",\"isRequire\":1},{\"certName\":\"3C认证\",\"isRequire\":0}]}"))
                .andExpect(jsonPath("$.result").value("000"));
        // The lookup reports the category's own level (3) and fills in the ancestor ids and names,
        // such as the level-2 name.
        mvc.perform(get("/apis/categorycert/certs").param("categoryId", l3).param("merchantType", "1"))
                .andExpect(jsonPath("$.data.currentLevel").value(3))
                .andExpect(jsonPath("$.data.categoryId1").value(l1))
                .andExpect(jsonPath("$.data.categoryName2").value("厨电"))
                .andExpect(jsonPath("$.data.certs.length()").value(2));

        // 在二级分类上删除继承的一级资质：加一条删除标记，三级分类也不再需要它
        String id = db.queryForObject("SELECT id FROM category_cert_require WHERE category_id1 = ? AND cert_name = '3C认证'", String.class, l1);
        // Only categoryId1, categoryId2 and the level-1 row's id are sent. The effect is a new row
        // keyed by category_id2.
        mvc.perform(post("/apis/categorycert/delCert").header("jsessionid", SESSION)
                .param("categoryId1", l1).param("categoryId2", l2).param("id", id))
                .andExpect(jsonPath("$.result").value("000"));
        // queryForObject throws unless exactly one row matches, so this also proves that delCert
        // wrote a single row for l2.
        assertEquals(Integer.valueOf(-1), db.queryForObject("SELECT status FROM category_cert_require WHERE category_id2 = ?", Integer.class, l2));
        // With the optional certificate hidden at level 2, only the required one from level 1
        // reaches l3.
        mvc.perform(get("/apis/categorycert/certs").param("categoryId", l3).param("merchantType", "1"))
                .andExpect(jsonPath("$.data.certs.length()").value(1))
                .andExpect(jsonPath("$.data.certs[0].certName").value("营业执照"));

        // The parent ids come back root first and end with the queried category itself.
        mvc.perform(get("/apis/categorycert/queryParentIds").param("categoryId", l3))
                .andExpect(jsonPath("$.data").value(org.hamcrest.Matchers.contains(l1, l2, l3)));
        // The tree nests each level under children, so the level-3 name sits two children levels
        // below the l1 node.
        mvc.perform(get("/apis/categorycert/categoryTree"))
                .andExpect(jsonPath("$.data[?(@.uniqueNo == '" + l1 + "')].children[0].children[0].categoryname").value("电饭煲"));
    }

    @Test
    public void rejectsBadRequests() throws Exception {
        // An empty certificate name is refused with a message meaning the certificate name must
        // not be empty.
        mvc.perform(post("/apis/categorycert/addCerts").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryId1\":\"x\",\"merchantType\":\"1\",\"certs\":[{\"certName\":\"\",\"isRequire\":1}]}"))
                .andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("资质名称不能为空"));
        // categoryId3 without categoryId2 is refused with a message meaning the level-2 category
        // must not be empty, so a request cannot skip the middle level.
        mvc.perform(post("/apis/categorycert/addCerts").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryId1\":\"x\",\"categoryId3\":\"z\",\"merchantType\":\"1\",\"certs\":[{\"certName\":\"a\",\"isRequire\":1}]}"))
                .andExpect(jsonPath("$.desc").value("二级分类不能为空"));
        // An unknown category id makes certs fail with a message meaning the category does not
        // exist.
        mvc.perform(get("/apis/categorycert/certs").param("categoryId", "no-such-category"))
                .andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("该分类不存在"));
        // An unknown requirement id makes delCert fail with a message meaning the certificate does
        // not exist.
        mvc.perform(post("/apis/categorycert/delCert").header("jsessionid", SESSION).param("categoryId1", "x").param("id", "no-such-id"))
                .andExpect(jsonPath("$.desc").value("该资质不存在"));
    }
}
