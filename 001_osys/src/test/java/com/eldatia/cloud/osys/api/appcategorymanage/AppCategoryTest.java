/*
 * Covers the app category endpoints: module trees per version, the version records themselves,
 * copying a version, and the category lists served to clients. setUp builds a JdbcTemplate from
 * the DataSource, picks a random prefix p and a random belongTo, and inserts a four-node commodity
 * category tree under p. Versions are inserted directly by version or sent through /version/edit,
 * while modules are always created through /edit by module, which then reads back the new id. The
 * tests check responses by JSON path and the tables by counts.
 */
package com.eldatia.cloud.osys.api.appcategorymanage;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import javax.sql.DataSource;
import java.util.Random;
import java.util.UUID;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * App category trees, their versions and the category lists, against MariaDB. Each test makes its own rows
 * under fresh ids (versions under a fresh belongTo, so no earlier run's rows match).
 */
public class AppCategoryTest extends OsysTestBase {
    private static final String API = "/apis/appcategorymange";
    @Autowired
    private DataSource dataSource;
    private JdbcTemplate jdbc;
    private String p;
    private int belongTo;

    @Before
    public void setUp() {
        jdbc = new JdbcTemplate(dataSource);
        // A fresh prefix for category ids, module lookups and version ids, so each test's rows are
        // its own.
        p = UUID.randomUUID().toString().substring(0, 8);
        // nextInt(1_000_000_000) gives 0 to 999999999, so belongTo lies between 1000 and
        // 1000000999. Version queries filter on it to see only this test's versions.
        belongTo = 1000 + new Random().nextInt(1_000_000_000);
        // commodity categories c1 > c2 > (c3a, c3b)
        String sql = "insert into commodity_category_v3 (category_id, category_name, category_level, parent_id) values (?,?,?,?)";
        jdbc.update(sql, p + "c1", "食品", 1, "0");
        jdbc.update(sql, p + "c2", "零食", 2, p + "c1");
        jdbc.update(sql, p + "c3a", "饼干", 3, p + "c2");
        jdbc.update(sql, p + "c3b", "糖果", 3, p + "c2");
    }

    private ResultActions call(MockHttpServletRequestBuilder req) throws Exception {
        return mvc.perform(req.header("jsessionid", SESSION));
    }

    /**
     * Lets bodies be written with single quotes. Every apostrophe becomes a double quote, so
     * values cannot contain one.
     */
    private ResultActions postJson(String url, String json) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
    }

    /**
     * Inserts a version directly with is_android 0, is_ios 1 and is_h5 0, which categoryLists
     * relies on: a flag of 0 is served and 1 is not. The id joins p, the number and the state, so
     * two versions in one test must differ in one of them.
     */
    private String version(int no, String isEnable) {
        String id = p + "v" + no + isEnable;
        jdbc.update("insert into app_category_version (version_id, version_no, belong_to, is_android, is_ios, is_h5, is_enable, remarks, created_time)"
                + " values (?,?,?,0,1,0,?,?,now())", id, no, belongTo, isEnable, "版本" + no);
        return id;
    }

    /**
     * Creates the module through /edit, then finds its id by version and name, so module names
     * must be unique within a version.
     */
    private String module(String versionId, String name, String parentId, String... refIds) throws Exception {
        // With no refIds, the categories key is left out of the body altogether.
        String cats = refIds.length == 0 ? "" : ",'categories':['" + String.join("','", refIds) + "']";
        postJson(API + "/edit", "{'moduleName':'" + name + "','versionId':'" + versionId + "','parentId':'" + parentId + "'" + cats + "}")
                .andExpect(jsonPath("$.result").value("000"));
        return jdbc.queryForObject("select module_id from app_category_info where version_id = ? and module_name = ?", String.class, versionId, name);
    }

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    public void treeEditing() throws Exception {
        String v = version(1, "0");
        // Both parentId 0 and an empty parentId make a top-level module; the list call below finds
        // the two of them.
        String l1a = module(v, "家居", "0"), l1b = module(v, "数码", "");
        String l2 = module(v, "厨房", l1a);
        String l3 = module(v, "餐具", l2, p + "c3a");
        // module_level follows the parent chain: 家居 is 1, 厨房 2 and 餐具 3.
        assertEquals(3, count("select module_level from app_category_info where module_id = ?", l3));

        // Without parentIds only the top-level modules are returned.
        call(post(API + "/appcategories").param("versionId", v)).andExpect(jsonPath("$.data", hasSize(2)));
        call(post(API + "/appcategories").param("versionId", v).param("parentIds", l1a)).andExpect(jsonPath("$.data[0].moduleId").value(l2));
        // With filterUnAssociatedCategories 0, init returns the module, its linked categories and
        // the level-1 commodity categories, c1 among them.
        call(post(API + "/init").param("moduleId", l3).param("filterUnAssociatedCategories", "0"))
                .andExpect(jsonPath("$.data.appCategoryInfo.moduleName").value("餐具"))
                .andExpect(jsonPath("$.data.appCategoryInfo.categories[0].categoryId").value(p + "c3a"))
                .andExpect(jsonPath("$.data.firstCategories[?(@.categoryId == '" + p + "c1')]", hasSize(1)));
        // Given a versionId, categories already linked in that version are left out, so of c2's
        // children only c3b remains.
        call(post(API + "/childrenCategories").param("parentIds", p + "c2").param("versionId", v).param("filterUnAssociatedCategories", "0"))
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].categoryId").value(p + "c3b"));
        // Without a versionId nothing is filtered and both children come back.
        call(post(API + "/childrenCategories").param("parentIds", p + "c2")).andExpect(jsonPath("$.data", hasSize(2)));

        // update replaces the links: now every level-3 category of c1 is taken in this version
        postJson(API + "/edit", "{'moduleId':'" + l3 + "','moduleName':'碗筷','versionId':'" + v + "','categories':['" + p + "c3a','" + p + "c3b']}")
                .andExpect(jsonPath("$.result").value("000"));
        // The single link to c3a was replaced by links to c3a and c3b, giving two rows, not three.
        assertEquals(2, count("select count(*) from app_category_category where app_category_id = ?", l3));
        call(post(API + "/childrenCategories").param("parentIds", p + "c1").param("versionId", v).param("filterUnAssociatedCategories", "0"))
                .andExpect(jsonPath("$.data", hasSize(0)));

        // /order takes the module ids in their new order, so l1b now comes first.
        postJson(API + "/order", "['" + l1b + "','" + l1a + "']").andExpect(jsonPath("$.result").value("000"));
        call(post(API + "/appcategories").param("versionId", v)).andExpect(jsonPath("$.data[0].moduleId").value(l1b));

        // A module with children cannot be deleted; result -1 carries the reason.
        call(get(API + "/del/" + l1a)).andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc").value("删除失败：该分类下有子分类，不能删除。"));
        // Deleting a leaf removes both its row and its category links.
        call(get(API + "/del/" + l3)).andExpect(jsonPath("$.result").value("000"));
        assertEquals(0, count("select count(*) from app_category_category where app_category_id = ?", l3));
        assertEquals(0, count("select count(*) from app_category_info where module_id = ?", l3));
    }

    @Test
    public void editIsValidated() throws Exception {
        String v = version(1, "0");
        // Every failing edit answers result -1 with the reason in desc.
        postJson(API + "/edit", "{'versionId':'" + v + "'}").andExpect(jsonPath("$.result").value("-1"))
                .andExpect(jsonPath("$.desc", containsString("分类名称不能为空")));
        // A jump type without its parameter is refused.
        postJson(API + "/edit", "{'moduleName':'x','versionId':'" + v + "','jump1Type':'url'}")
                .andExpect(jsonPath("$.result").value("-1")).andExpect(jsonPath("$.desc").value("请填写跳转参数"));
        call(post(API + "/init").param("moduleId", p + "none")).andExpect(jsonPath("$.desc").value("分类信息不存在"));
        // None of the failed edits stored a module.
        assertEquals(0, count("select count(*) from app_category_info where version_id = ?", v));
    }

    /**
     * With a null versionId the body creates a new version; otherwise it updates that version. All
     * versions built here are H5 only.
     */
    private String versionJson(String versionId, int no, String isEnable) {
        return "{" + (versionId == null ? "" : "'versionId':'" + versionId + "',") + "'versionNo':" + no + ",'belongTo':" + belongTo
                + ",'isAndroid':0,'isIos':0,'isH5':1,'isEnable':'" + isEnable + "','remarks':'第" + no + "版'}";
    }

    @Test
    public void versions() throws Exception {
        // Version 1 is created in state 2 and version 2 in state 0; only version 2 gets modules.
        postJson(API + "/version/edit", versionJson(null, 1, "2")).andExpect(jsonPath("$.result").value("000"));
        postJson(API + "/version/edit", versionJson(null, 2, "0")).andExpect(jsonPath("$.result").value("000"));
        String v2 = jdbc.queryForObject("select version_id from app_category_version where belong_to = ? and version_no = 2", String.class, belongTo);
        // Built from the inside out: the innermost call creates the level-1 module, whose id
        // becomes the parent of level 2, and so on.
        String l3 = module(v2, "三级", module(v2, "二级", module(v2, "一级", "0")), p + "c3a");
        assertEquals(3, count("select module_level from app_category_info where module_id = ?", l3));

        // pageSize 1 returns one of the two versions, highest number first. associatedCategoryNum
        // counts the one linked category, c3a.
        postJson(API + "/version/list", "{'belongTo':" + belongTo + ",'pageNum':1,'pageSize':1}")
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.list", hasSize(1)))
                .andExpect(jsonPath("$.data.list[0].versionNo").value(2))
                .andExpect(jsonPath("$.data.list[0].associatedCategoryNum").value(1));
        // Filtering on state 2 leaves only version 1.
        postJson(API + "/version/list", "{'belongTo':" + belongTo + ",'isEnable':'2'}")
                .andExpect(jsonPath("$.data.list", hasSize(1))).andExpect(jsonPath("$.data.list[0].versionNo").value(1));
        call(get(API + "/version/init/" + v2)).andExpect(jsonPath("$.data.remarks").value("第2版"))
                .andExpect(jsonPath("$.data.associatedCategoryNum").value(1));

        // Editing with an id changes that version in place, so its number becomes 3.
        postJson(API + "/version/edit", versionJson(v2, 3, "3")).andExpect(jsonPath("$.result").value("000"));
        assertEquals(3, count("select version_no from app_category_version where version_id = ?", v2));
        call(get(API + "/version/init/" + p + "none")).andExpect(jsonPath("$.desc").value("分类版本信息不存在"));
        // versionNo is required, and desc contains that message.
        postJson(API + "/version/edit", "{'belongTo':1}").andExpect(jsonPath("$.desc", containsString("版本号不能为空")));
    }

    @Test
    public void versionStateConflict() throws Exception {
        String published = version(5, "2");
        String draft = version(5, "0");
        // a second published version with the same belongTo and number is refused, a draft is not
        postJson(API + "/version/edit", versionJson(null, 5, "2")).andExpect(jsonPath("$.desc").value("不予许新增存在相同版本信息"));
        // Promoting the draft to state 2 is refused as well, since a state-2 version numbered 5
        // already exists.
        postJson(API + "/version/edit", versionJson(draft, 5, "2")).andExpect(jsonPath("$.desc").value("不予许启用多个相同版本信息"));
        assertEquals(1, count("select count(*) from app_category_version where belong_to = ? and is_enable = '2'", belongTo));
        // A further draft with the same number is accepted.
        postJson(API + "/version/edit", versionJson(null, 5, "0")).andExpect(jsonPath("$.result").value("000"));
        // Saving the published version itself in state 2 passes, so the check leaves out the
        // version being edited.
        postJson(API + "/version/edit", versionJson(published, 5, "2")).andExpect(jsonPath("$.result").value("000"));
        // The published version, the first draft and the new draft make three versions numbered 5.
        assertEquals(3, count("select count(*) from app_category_version where belong_to = ? and version_no = 5", belongTo));
    }

    @Test
    public void copyCopiesWholeTree() throws Exception {
        // Version 7 is published in state 2 and given a three-level tree with two links on the
        // leaf.
        String v = version(7, "2");
        String l1 = module(v, "一级", "0");
        String l3 = module(v, "三级", module(v, "二级", l1), p + "c3a", p + "c3b");
        call(post(API + "/version/copy").param("versionId", v)).andExpect(jsonPath("$.result").value("000"));

        // The copy is numbered 8, one above its source, and is stored as a draft in state 0 with a
        // generated remark.
        String nv = jdbc.queryForObject("select version_id from app_category_version where belong_to = ? and version_no = 8", String.class, belongTo);
        assertEquals("0", jdbc.queryForObject("select is_enable from app_category_version where version_id = ?", String.class, nv));
        assertEquals("复制的版本7的数据", jdbc.queryForObject("select remarks from app_category_version where version_id = ?", String.class, nv));
        // All three modules are copied.
        assertEquals(3, count("select count(*) from app_category_info where version_id = ?", nv));
        // the copied level 3 hangs under the copied level 2, under the copied level 1, and keeps both links
        assertEquals(1, count("select count(*) from app_category_info c3 join app_category_info c2 on c3.parent_id = c2.module_id"
                + " join app_category_info c1 on c2.parent_id = c1.module_id where c3.version_id = ? and c2.version_id = ? and c1.version_id = ?"
                + " and c1.parent_id = '0' and c3.module_name = '三级'", nv, nv, nv));
        // The copied modules carry two links in all.
        assertEquals(2, count("select count(*) from app_category_category acc join app_category_info a on a.module_id = acc.app_category_id"
                + " where a.version_id = ? and a.module_id <> ?", nv, l3));
        // The source leaf keeps its own two links.
        assertEquals(2, count("select count(*) from app_category_category where app_category_id = ?", l3));
    }

    @Test
    public void categoryLists() throws Exception {
        String old = version(1, "2");
        module(old, "旧一级", "0");
        String v = version(2, "2");
        module(v, "服装", "0");
        String l1 = module(v, "电器", "0");
        module(v, "冰箱", l1);
        version(3, "0"); // draft: not served

        // No version is named, so the list uses the highest published version, 2, whose level-1
        // modules are 服装 and 电器; the draft version 3 is skipped.
        String req = "{'belongTo':'" + belongTo + "','clientType':'android','categoryLevel':1}";
        postJson("/inner/appcategory/list", req).andExpect(jsonPath("$.data.totalSize").value(2))
                .andExpect(jsonPath("$.data.data[0].moduleLevel").value(1));
        // Naming version 1 serves the older tree.
        postJson("/inner/appcategory/list", "{'belongTo':'" + belongTo + "','version':1,'categoryLevel':1}")
                .andExpect(jsonPath("$.data.data[0].moduleName").value("旧一级"));
        // categoryInfo returns the tree, with level-1 modules holding their children, so 冰箱
        // appears under 电器.
        postJson("/apis/categoryInfo/list", "{'belongTo':'" + belongTo + "','clientType':'h5'}")
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.result", hasSize(2)))
                .andExpect(jsonPath("$.result[?(@.moduleName == '电器')].children[0].moduleName").value("冰箱"));
        // the versions are not for iOS (is_ios = 1)
        postJson("/apis/categoryInfo/list", "{'belongTo':'" + belongTo + "','clientType':'ios'}")
                .andExpect(jsonPath("$.desc").value("查询分类版本数据出错！"));
    }
}
