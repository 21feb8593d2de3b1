/*
 * Concrete ListPage that keeps the caller-set row total and data list, with 10 as the size used
 * whenever no positive page size is set.
 */
package com.eldatia.order.helper.pagehelper;

import java.util.Collections;
import java.util.List;

/**
 * 分页信息，包含分页的一些信息和查询得到的数据列表信息
 * 
 */
public class ListPageImpl<T> extends AbstractListPage<T> {
	/**
	 * 查询结果（多条记录）
	 */
	private List<T> dataList;
	/**
	 * 总记录数
	 */
	private long rows = 0;

	@Override
	public long getRows() {
		return rows;
	}

	@Override
	public void setRows(long rows) {
		this.rows = rows;
	}

	@Override
	public List<T> getDataList() {
		if (dataList == null) {
			// A null list reads as empty, so iterator() works before data is set.
			return Collections.emptyList();
		}
		return dataList;
	}

	@Override
	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}

	@Override
	public int getDefaultPageSize() {
		return 10;
	}
}
