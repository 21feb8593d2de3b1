/*
 * Response carrying an order count as an int, which is 0 until it is set.
 */
package com.eldatia.order.api.module.response;

public class GetOrderNumResVo {
	
	int orderNum;

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
}
