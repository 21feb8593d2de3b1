/*
 * Derives the page count, clamps the page number and iterates the data, while subclasses supply
 * rows, data and the default size. setPageNo clamps against getPages, so rows and page size must
 * be set first.
 */
package com.eldatia.order.helper.pagehelper;

import java.util.Iterator;

public abstract class AbstractListPage<T> implements ListPage<T> {

	private int pageSize = 0;

	private int pageNo = 1;

	@Override
	public int getPages() {

		int count = 0;

		long totalCount = getRows();

		if (totalCount == 0) {
			count = 0;
		}

		if (totalCount < getPageSize()) {
			count = 1;
		}

		if (getPageSize() != 0) {
			// Integer division happens before the cast, then a remainder adds a page: 25 rows at
			// size 10 give 2, plus 1, so 3.
			double c = totalCount / getPageSize();
			count = (int) c;
			if (totalCount % getPageSize() > 0) {
				count++;
			}
		}

		return count;
	}

	@Override
	public int getPageSize() {
		// A non-positive size is replaced by the default and kept.
		if (pageSize <= 0) {
			pageSize = getDefaultPageSize();
		}
		return pageSize;
	}

	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public int getPageNo() {
		return pageNo;
	}

	@Override
	public void setPageNo(int pageNo) {
		int pagesCount = getPages();

		if (pageNo <= 0) {
			this.pageNo = 1;
		} else if (pageNo > pagesCount) {
			// Past the end clamps to the last page, or 0 when there are no rows.
			this.pageNo = pagesCount > 0 ? pagesCount : 0;
		} else {
			this.pageNo = pageNo;
		}
	}

	@Override
	public Iterator<T> iterator() {
		return getDataList().iterator();
	}

	/**
	 * 获取默认的分页大小
	 */
	public abstract int getDefaultPageSize();

}
