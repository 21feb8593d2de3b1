/*
 * Tests the global certificate configuration. A batch of certificates is added, listed by a name
 * substring and refused when a name already exists. Deleting by ids is refused when any of the
 * certificates is referenced by a category requirement; otherwise the certificate is soft-deleted,
 * with status -1 and the reviser recorded. The first test runs these steps in order, because each
 * step relies on the rows left by the one before it.
 */
package com.eldatia.cloud.osys.api.categorycert;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class MerchantCertsConfControllerTest extends OsysTestBase {

    @Autowired
    private DataSource dataSource;

    @Test
    public void addsListsAndSoftDeletesCerts() throws Exception {
        // Both names start with k, so the certName filter k matches only the two rows this run
        // adds.
        String k = "MC" + System.nanoTime(), a = k + "营业执照", b = k + "卫生许可证";
        JdbcTemplate db = new JdbcTemplate(dataSource);
        mvc.perform(post("/apis/certConf/addCerts").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"certs\":[{\"certName\":\"" + a + "\",\"isRequire\":1},{\"certName\":\"" + b + "\",\"isRequire\":0}]}"))
                .andExpect(jsonPath("$.result").value("000"));
        mvc.perform(get("/apis/certConf/all").param("certName", k))
                .andExpect(jsonPath("$.data.length()").value(2));
        // Adding a name that already exists fails, and the message embeds that name followed by
        // text meaning it already exists.
        mvc.perform(post("/apis/certConf/addCerts").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"certs\":[{\"certName\":\"" + a + "\",\"isRequire\":1}]}"))
                .andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value(a + "已存在"));

        // 分类在用的资质不能删除
        String idA = db.queryForObject("SELECT id FROM merchant_certs_conf WHERE cert_name = ?", String.class, a);
        String idB = db.queryForObject("SELECT id FROM merchant_certs_conf WHERE cert_name = ?", String.class, b);
        // The requirement row refers to certificate a by cert_name, not by id, and k doubles as
        // its id and category id. Status 0 makes it count as in use.
        db.update("INSERT INTO category_cert_require (id, category_id1, cert_name, merchant_type, status) VALUES (?, ?, ?, '1', 0)", k, k, a);
        // One in-use id in the batch is enough to refuse the whole request, with a message saying
        // a certificate being deleted is in use.
        mvc.perform(post("/apis/certConf/delCert").header("jsessionid", SESSION).param("ids", idA, idB))
                .andExpect(jsonPath("$.desc").value("删除的资质有在使用中，不予许删除"));
        // Deleting b on its own, which no category references, succeeds.
        mvc.perform(post("/apis/certConf/delCert").header("jsessionid", SESSION).param("ids", idB))
                .andExpect(jsonPath("$.result").value("000"));
        // The row still exists after the delete; only status and reviser change.
        Map<String, Object> row = db.queryForMap("SELECT status, reviser FROM merchant_certs_conf WHERE id = ?", idB);
        assertEquals(-1, ((Number) row.get("status")).intValue());
        // The reviser is the user id behind the SESSION header used by every call.
        assertEquals("U1001", row.get("reviser"));
        // The listing leaves out status -1 rows, so the count drops from 2 to 1.
        mvc.perform(get("/apis/certConf/all").param("certName", k))
                .andExpect(jsonPath("$.data.length()").value(1));
    }

    @Test
    public void rejectsEmptyInput() throws Exception {
        // An empty certs array fails with a message meaning certificates must not be empty.
        mvc.perform(post("/apis/certConf/addCerts").header("jsessionid", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"certs\":[]}"))
                .andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("资质不能为空"));
        // Calling delCert with no ids parameter fails with a message meaning the parameters must
        // not be empty.
        mvc.perform(post("/apis/certConf/delCert").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.desc").value("参数不予许为空"));
        // An id that matches no row fails with a message meaning the certificate does not exist.
        mvc.perform(post("/apis/certConf/delCert").header("jsessionid", SESSION).param("ids", "no-such-id"))
                .andExpect(jsonPath("$.desc").value("资质不存在"));
    }
}
