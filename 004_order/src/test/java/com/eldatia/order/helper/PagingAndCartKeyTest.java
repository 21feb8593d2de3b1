/*
 * Plain JUnit tests, with no Spring context, of ParamUtil.pageToListPageFormat's clamping and
 * defaults and of CartRedisKeyBuilder.createKey's format and null check.
 */
package com.eldatia.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldatia.order.helper.pagehelper.ListPage;
import com.eldatia.order.helper.pagehelper.ParamUtil;
import com.github.pagehelper.Page;

import org.junit.Test;

/**
 * The paging of the order lists (ParamUtil → ListPage) and the cart's Redis key.
 */
public class PagingAndCartKeyTest {

    @Test
    public void pageToListPageClampsThePageNumber() {
        // Page 5 of size 10 over 25 rows: 25/10 rounded up gives 3 pages, so page 5 lies past the
        // end.
        Page<String> page = new Page<>(5, 10);
        page.setTotal(25);
        page.add("a");
        ListPage<String> listPage = ParamUtil.pageToListPageFormat(page);
        assertEquals(25, listPage.getRows());
        assertEquals(3, listPage.getPages());
        // page 5 of 3 becomes the last page
        assertEquals(3, listPage.getPageNo());
        assertEquals("a", listPage.iterator().next());

        // With the total left at zero the page count is zero, and the asserted page number 0 shows
        // clamping goes down to the page count even below 1.
        Page<String> empty = new Page<>(1, 0);
        ListPage<String> emptyPage = ParamUtil.pageToListPageFormat(empty);
        // size 0 falls back to the default 10; no rows gives page 0
        assertEquals(10, emptyPage.getPageSize());
        assertEquals(0, emptyPage.getPageNo());
        assertEquals(0, emptyPage.getPages());
    }

    @Test
    public void cartKeyJoinsUserAndClient() {
        assertEquals("ORDER_CART:u1:APP", CartRedisKeyBuilder.createKey("u1", "APP"));
        // A third argument is accepted but leaves the key unchanged.
        assertEquals("ORDER_CART:u1:APP", CartRedisKeyBuilder.createKey("u1", "APP", "shop9"));
        try {
            // A null user id must throw IllegalArgumentException; fail() runs only if createKey
            // returns normally.
            CartRedisKeyBuilder.createKey(null, "APP");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("用户id为空!", e.getMessage());
        }
    }
}
