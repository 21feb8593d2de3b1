/*
 * Tests the group-buy and activity-product endpoints under one shared path. Before each test,
 * data() clears leftovers and then inserts a subject, a type, two activities a and b, three mall
 * products with fixed ids and a brand; clean() also runs after each test. Prices are not stored
 * here but returned by the search stub named in the class comment, so the expected prices depend
 * on that data. Results are checked through the JSON envelope and, via col, directly in
 * mobile_activity_product.
 */
package com.eldatia.cloud.osys.api.activity;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 活动团购商品；商品 P7001-P7003 的价格来自 stubs/services/data.json 的 searchCommodities
 */
public class MobileActivityProductControllerTest extends OsysTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * JUnit creates a new instance for every test method, so each test gets its own k and
     * therefore its own activity ids a and b.
     */
    private final String k = String.valueOf(System.nanoTime());
    private final String a = "A" + k, b = "B" + k;

    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post("/apis/mobileActivity/mobileActivityProduct/groupBuyProduct" + path).header("jsessionid", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Reads one column of the row for an activity and product. queryForObject fails unless exactly
     * one such row exists. The value keeps the type the driver returns, so integer columns are
     * compared against a boxed Integer in the asserts.
     */
    private Object col(String column, String activityId, String productId) {
        return jdbc.queryForObject("SELECT " + column + " FROM mobile_activity_product WHERE activity_id = ? AND product_id = ?", Object.class, activityId, productId);
    }

    @Before
    public void data() {
        // The product ids are fixed, so rows left by an earlier failed run are removed first to
        // keep the inserts from clashing.
        clean();
        jdbc.update("INSERT INTO activity_subject (subject_id, subject_name) VALUES (?, '拼购')", "S" + k);
        jdbc.update("INSERT INTO activity_type (type_id, type_name) VALUES (?, '团购')", "T" + k);
        jdbc.update("INSERT INTO mobile_activity_info (activity_id, activity_name, subject_id, activity_type, status) VALUES (?, '拼购一', ?, ?, '1'), (?, '拼购二', ?, ?, '1')",
                a, "S" + k, "T" + k, b, "S" + k, "T" + k);
        // commodity_type 1, 8 and 3 and is_enable 0, 1 and 0 set up the labels and filters checked
        // later. Only P7003 carries a brand.
        jdbc.update("INSERT INTO mall_commodity_info (product_id, product_name, product_code, shop_name, commodity_type, is_enable, brand_id) VALUES "
                + "('P7001', '有机大米5kg', 'C7001', '粮油店', '1', '0', NULL), ('P7002', '花生油5L', 'C7002', '粮油店', '8', '1', NULL), ('P7003', '纯牛奶', 'C7003', '乳品店', '3', '0', ?)", "B" + k);
        jdbc.update("INSERT INTO brand (brand_id, brand_name) VALUES (?, '晨光')", "B" + k);
    }

    @After
    public void clean() {
        jdbc.update("DELETE FROM mobile_activity_product WHERE product_id IN ('P7001', 'P7002', 'P7003')");
        jdbc.update("DELETE FROM mall_commodity_info WHERE product_id IN ('P7001', 'P7002', 'P7003')");
        jdbc.update("DELETE FROM mobile_activity_info WHERE activity_id IN (?, ?)", a, b);
    }

    /** 选择商品、保存、修改、列表、取消图片、删除、状态列表 */
    @Test
    public void groupBuyProductsCanBeChosenSavedUpdatedListedAndDeleted() throws Exception {
        // 没有省份时取广东(440000)的价格：P7001 有广东价；P7003 只有全国价，活动价优先
        call("/choose", "{\"pageIndex\":1,\"pageSize\":1000}")
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7001')].retailPrice").value(55.0))
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7001')].saleEarning").value(5.5))
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7001')].commodityTypeName").value("平台直营"))
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7003')].retailPrice").value(58.0));
        // 有省份时只选仓供、移动商城商家、预售商品：店供的 P7003 不在其中
        call("/choose", "{\"pageIndex\":1,\"pageSize\":1000,\"provinceCode\":\"110000\"}")
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7002')].retailPrice").value(89.0))
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7001')].retailPrice").value(49.9))
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7003')]").isEmpty());

        // save derives belong_type from the product's commodity type: type 1 gives 0 and type 8
        // gives 1.
        call("/save", "{\"activityId\":\"" + a + "\",\"products\":[{\"productId\":\"P7001\"},{\"productId\":\"P7002\"}]}").andExpect(jsonPath("$.code").value(0));
        assertEquals(0, col("belong_type", a, "P7001"));
        assertEquals(1, col("belong_type", a, "P7002"));
        // productSaleType 2 marks a group-buy update. It sets the name, price, time window,
        // minimum group size, commission and logo for P7001.
        call("/update", "{\"activityId\":\"" + a + "\",\"productSaleType\":\"2\",\"products\":[{\"productId\":\"P7001\",\"productName\":\"大米拼购\",\"productPrice\":45.5,"
                + "\"startTime\":\"2031-01-01 00:00:00\",\"endTime\":\"2031-01-10 00:00:00\",\"minActivityNo\":3,\"commission\":12.5,\"productActivityLogo\":\"http://img/1.png\"}]}")
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("大米拼购", col("product_name", a, "P7001"));
        assertEquals(3, col("min_activity_no", a, "P7001"));
        // Both saved products are listed, and the stored window comes back in the same text
        // format.
        call("/list", "{\"activityId\":\"" + a + "\",\"pageIndex\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.result.total").value(2))
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7001')].startTime").value("2031-01-01 00:00:00"))
                .andExpect(jsonPath("$.result.list[?(@.productId=='P7001')].productPrice").value(45.5));
        // Removing the logo clears only that column, and the name set by the update stays.
        call("/productActivityLogo/delete", "{\"activityId\":\"" + a + "\",\"productId\":\"P7001\"}").andExpect(jsonPath("$.code").value(0));
        assertNull(col("product_activity_logo", a, "P7001"));
        assertEquals("大米拼购", col("product_name", a, "P7001"));
        // Deletes by product id, leaving only P7001 in activity a.
        call("/delete", "{\"activityId\":\"" + a + "\",\"products\":[{\"productId\":\"P7002\"}]}").andExpect(jsonPath("$.code").value(0));
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM mobile_activity_product WHERE activity_id = ?", Integer.class, a));
        call("/activityProductStatus/list", "").andExpect(jsonPath("$.result[0].value").value("上架")).andExpect(jsonPath("$.result[1].key").value("1"));
    }

    /** 活动商品管理：添加（价格取自搜索服务）、查询、删除，及补全商品数据 */
    @Test
    public void activityProductsCanBeAddedQueriedSyncedAndDeleted() throws Exception {
        // addActivityProduct takes category data from the request but prices from the search
        // service. It answers with result 000 rather than code 0.
        call("/addActivityProduct", "{\"activityId\":\"" + b + "\",\"products\":[{\"productId\":\"P7003\",\"commodityType\":\"3\",\"categoryNo1\":11,\"category1Name\":\"乳品\"},"
                + "{\"productId\":\"P7002\",\"commodityType\":\"8\"}]}").andExpect(jsonPath("$.result").value("000"));
        // 58.0 and 65.0 come from the search stub; 58.0 is also the retail price /choose showed
        // for P7003.
        assertEquals(58.0, ((Number) col("promotion_price", b, "P7003")).doubleValue(), 0.001);
        assertEquals(65.0, ((Number) col("product_price", b, "P7003")).doubleValue(), 0.001);
        // This endpoint wraps its page in data, not result. isEnable shows 上架 for P7003 and 下架 for
        // P7002, in line with the is_enable values 0 and 1 set in data(), and commodity type 8 is
        // shown as 仓供.
        call("/queryActivityProduct", "{\"activityId\":\"" + b + "\",\"pageIndex\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list[?(@.productId=='P7003')].isEnable").value("上架"))
                .andExpect(jsonPath("$.data.list[?(@.productId=='P7003')].categoryNo1").value(11))
                .andExpect(jsonPath("$.data.list[?(@.productId=='P7002')].isEnable").value("下架"))
                .andExpect(jsonPath("$.data.list[?(@.productId=='P7002')].commodityType").value("仓供"));
        // Filtering on commodityType 3 leaves only P7003.
        call("/queryActivityProduct", "{\"activityId\":\"" + b + "\",\"commodityType\":\"3\",\"pageIndex\":1,\"pageSize\":10}")
                .andExpect(jsonPath("$.data.total").value(1));

        // syncData fills product_code, brand_name and shop_name of the activity products from
        // mall_commodity_info and brand.
        call("/syncData", "").andExpect(jsonPath("$.result").value("000"));
        assertEquals("C7003", col("product_code", b, "P7003"));
        assertEquals("晨光", col("brand_name", b, "P7003"));
        assertEquals("乳品店", col("shop_name", b, "P7003"));

        String recId = (String) col("rec_id", b, "P7003");
        // Activity status 0 is the enabled state, in which products may not be removed. Status 1
        // is restored before the real delete.
        jdbc.update("UPDATE mobile_activity_info SET status = '0' WHERE activity_id = ?", b);
        call("/deleteActivityProduct", "{\"activityId\":\"" + b + "\",\"products\":[{\"recId\":\"" + recId + "\"}]}")
                .andExpect(jsonPath("$.desc").value("活动为启用状态下不允许删除商品！"));
        jdbc.update("UPDATE mobile_activity_info SET status = '1' WHERE activity_id = ?", b);
        call("/deleteActivityProduct", "{\"activityId\":\"" + b + "\",\"products\":[{\"recId\":\"" + recId + "\"}]}")
                .andExpect(jsonPath("$.result").value("000"));
        // A product entry without a recId matches no row.
        call("/deleteActivityProduct", "{\"activityId\":\"" + b + "\",\"products\":[{}]}").andExpect(jsonPath("$.desc").value("该活动商品不存在！"));
        call("/queryActivityProduct", "{\"pageIndex\":1,\"pageSize\":10}").andExpect(jsonPath("$.desc").value("活动Id不能为空！"));
    }

    /** 重复添加、互斥活动、时间、人数、分成比例的检查 */
    @Test
    public void groupBuyRulesAreChecked() throws Exception {
        // productSaleType 2 adds P7001 to a as a group-buy product that has no time window yet.
        call("/save", "{\"activityId\":\"" + a + "\",\"productSaleType\":\"2\",\"products\":[{\"productId\":\"P7001\"}]}").andExpect(jsonPath("$.code").value(0));
        call("/save", "{\"activityId\":\"" + a + "\",\"products\":[{\"productId\":\"P7001\"}]}").andExpect(jsonPath("$.desc").value("已存在该活动商品！"));
        // 团购时间为空的团购商品不能再参加别的团购
        call("/save", "{\"activityId\":\"" + b + "\",\"productSaleType\":\"2\",\"products\":[{\"productId\":\"P7001\"}]}")
                .andExpect(jsonPath("$.desc").value("商品已经参加【拼购一】活动，不能重复参加"));
        // An empty products array is rejected.
        call("/save", "{\"activityId\":\"" + a + "\",\"products\":[]}").andExpect(jsonPath("$.desc").value("活动商品不能为空！"));

        // Template for group-buy updates of P7001 in a; %s takes the fields each check changes.
        String p = "{\"activityId\":\"" + a + "\",\"productSaleType\":\"2\",\"products\":[{\"productId\":\"P7001\",%s}]}";
        // The next three updates each break one rule: start after end, a group size of 0, a
        // negative commission. The fourth sets a valid future window.
        call("/update", String.format(p, "\"startTime\":\"2031-02-01 00:00:00\",\"endTime\":\"2031-01-01 00:00:00\"")).andExpect(jsonPath("$.desc").value("团购开始时间不能大于团购结束时间!"));
        call("/update", String.format(p, "\"minActivityNo\":0")).andExpect(jsonPath("$.desc").value("最小成团人数必需大于0"));
        call("/update", String.format(p, "\"commission\":-1")).andExpect(jsonPath("$.desc").value("分成比例不能小于0"));
        call("/update", String.format(p, "\"startTime\":\"2031-01-01 00:00:00\",\"endTime\":\"2031-01-10 00:00:00\"")).andExpect(jsonPath("$.code").value(0));

        // 团购时间未到：可以加入另一活动；修改时与另一活动的团购时间相交则不行
        call("/save", "{\"activityId\":\"" + b + "\",\"productSaleType\":\"2\",\"products\":[{\"productId\":\"P7001\"}]}").andExpect(jsonPath("$.code").value(0));
        // The rec_id of b's new row lets the updates below target that row instead of adding
        // another one.
        String recId = (String) col("rec_id", b, "P7001");
        String q = "{\"activityId\":\"" + b + "\",\"productSaleType\":\"2\",\"products\":[{\"recId\":\"" + recId + "\",\"productId\":\"P7001\",%s}]}";
        // This window starts inside a's window and ends after it, so it overlaps and is refused,
        // naming a's activity.
        call("/update", String.format(q, "\"startTime\":\"2031-01-05 00:00:00\",\"endTime\":\"2031-01-20 00:00:00\""))
                .andExpect(jsonPath("$.desc").value("商品已经参加【拼购一】活动，不能重复参加"));
        // This window begins before a's and ends after it, enclosing it, so it is refused too.
        call("/update", String.format(q, "\"startTime\":\"2030-12-25 00:00:00\",\"endTime\":\"2031-01-20 00:00:00\""))
                .andExpect(jsonPath("$.desc").value("商品已经参加【拼购一】活动，不能重复参加"));
        // This window starts the day after a's ends, so it does not overlap and is accepted.
        call("/update", String.format(q, "\"startTime\":\"2031-01-11 00:00:00\",\"endTime\":\"2031-01-20 00:00:00\"")).andExpect(jsonPath("$.code").value(0));
        // P7003 was never added to a.
        call("/delete", "{\"activityId\":\"" + a + "\",\"products\":[{\"productId\":\"P7003\"}]}").andExpect(jsonPath("$.desc").value("该活动商品不存在！"));
        // An unknown activity id is reported as missing subject data.
        call("/list", "{\"activityId\":\"no-such-id\",\"pageIndex\":1,\"pageSize\":10}").andExpect(jsonPath("$.desc").value("没有找到活动专题数据！"));
    }
}
