/*
 * Paging contract whose elements can also be iterated directly; ParamUtil.pageToListPageFormat
 * produces one, as PagingAndCartKeyTest exercises.
 */
package com.eldatia.order.helper.pagehelper;

import java.util.List;

/**
 * 分页结果：总记录数、分页信息和当前页的数据列表
 */
public interface ListPage<T> extends Iterable<T> {

	long getRows();

	void setRows(long rows);

	List<T> getDataList();

	void setDataList(List<T> dataList);

	int getPages();

	int getPageSize();

	void setPageSize(int pageSize);

	int getPageNo();

	void setPageNo(int pageNo);
}
