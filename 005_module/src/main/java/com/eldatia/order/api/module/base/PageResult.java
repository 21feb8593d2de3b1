/*
 * Holds one page of query results together with the paging request that produced it, for API
 * responses. The constructors and setters store page and pageSize as given. The getters normalize
 * these values, and getPages derives the page count from total and the normalized page size.
 */
package com.eldatia.order.api.module.base;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "分页数据")
public class PageResult<T> {

    /**
     * 默认的页码
     */
    public final static int DEFAULT_PAGE = 1;

    /**
     * 默认的页大小
     */
    public final static int DEFAULT_PAGESIZE = 5;
    /**
     * 页码 默认从1开始
     */
    @ApiModelProperty(value = "页码", notes = "默认值1")
    private int page;
    /**
     * 页记录数 不大于5时按5计
     */
    @ApiModelProperty(value = "页记录数", notes = "默认值10")
    private int pageSize;
    /**
     * 总记录数
     */
    @ApiModelProperty(value = "总记录数")
    private long total;
    /**
     * 数据
     */
    @ApiModelProperty(value = "分页数据")
    private List<T> list;
    @ApiModelProperty(value = "查询条件")
    private Object query;

    public PageResult() {
    }

    /**
     * @param page     起始页
     * @param pageSize 记录数
     */
    public PageResult(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * @param page     起始页
     * @param pageSize 记录数
     * @param total    总记录数
     */
    public PageResult(int page, int pageSize, long total) {
        this(page, pageSize);
        this.total = total;
    }

    /**
     * @param page     起始页
     * @param pageSize 记录数
     * @param total    总记录数
     */
    public PageResult(int page, int pageSize, long total, List<T> list) {
        this(page, pageSize, total);
        this.list = list;
    }


    public int getPages() {
        // Divides by the effective size from getPageSize, which is at least 5 and so never zero.
        // Multiplying by 1.0 forces floating-point division, so ceil rounds a partial last page
        // up: total 12 with a stored pageSize of 3 gives ceil(12/5) = 3.
        return (int) Math.ceil(this.total * 1.0 / getPageSize());
    }

    public int getPage() {
        // A stored page of zero or below reads as 1.
        return page <= 0 ? 1 : page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        // Any stored size up to 5, including zero or negatives, reads as 5.
        return pageSize <= 5 ? 5 : pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Object getQuery() {
        return query;
    }

    public void setQuery(Object query) {
        this.query = query;
    }
}
