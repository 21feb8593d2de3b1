/*
 * Wraps one page of results as page number, size, total, rows and an optional echo of the query.
 * It can be built from a PageHelper Page, a plain list, or explicit numbers. The Page route reads
 * the paging numbers from the Page and uses the Page itself as the row list, while the list route
 * sets only the list and its size as the total.
 */
package com.eldatia.cloud.osys.model.dto.request.base;

import com.github.pagehelper.Page;
import lombok.Data;

import java.util.List;

/**
 * 分页结果：页码、每页条数、总条数、当前页数据及查询条件
 */
@Data
public class PageResult<T> {

    private int pageNum;
    private int pageSize;
    private long total;
    private List<T> list;
    private Object query;

    /**
     * Leaves total at 0 and list null until they are set.
     */
    public PageResult(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public PageResult(int pageNum, int pageSize, long total, List<T> list) {
        this(pageNum, pageSize);
        this.total = total;
        this.list = list;
    }

    public PageResult(Page<?> page) {
        this(page, null);
    }

    @SuppressWarnings("unchecked")
    public PageResult(Page<?> page, Object query) {
        // The cast works because a PageHelper Page is itself a List; a null page gives zero counts
        // and a null list, since casting null is allowed.
        this(page == null ? 0 : page.getPageNum(), page == null ? 0 : page.getPageSize(), page == null ? 0 : page.getTotal(), (List<T>) page);
        this.query = query;
    }

    public PageResult(List<?> list) {
        this(list, null);
    }

    @SuppressWarnings("unchecked")
    public PageResult(List<?> list, Object query) {
        // pageNum and pageSize stay 0 here and total is the list size; for example 7 items give a
        // total of 7, and a null list gives 0.
        this.list = (List<T>) list;
        this.total = list == null ? 0 : list.size();
        this.query = query;
    }
}
