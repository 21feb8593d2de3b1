/*
 * Extends MobileOrderProduct with order type and status, commodity type, delivery and order date
 * ranges, and three counts. With callSuper=false, Lombok's equals and hashCode compare only these
 * nine fields, never the inherited ones, and the generated toString also prints only these. The
 * explicit accessors take the place of the ones @Data would otherwise generate.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.order.dao.entity.MobileOrderProduct;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

@EqualsAndHashCode(callSuper=false)
@Data
@ToString
public class MobileOrderProductExt extends MobileOrderProduct {
	private String orderType;

	private Integer orderStatus;
	
	private String commodityType;
    
    /**
     * Date objects are mutable and the getters return the stored reference, so changing a returned
     * date also changes this object.
     */
    private Date deliverStartDate;

    private Date deliverEndDate;
    
    private Date orderStartDate;
    
    private Date orderEndDate;
    
    /**
     * The counts are Integer and may be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer orderCount;
    
    private Integer skuQTY;
    
    private Integer amount;

	public String getOrderType() {
		return orderType;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public String getCommodityType() {
		return commodityType;
	}

	public Date getDeliverStartDate() {
		return deliverStartDate;
	}

	public Date getDeliverEndDate() {
		return deliverEndDate;
	}

	public Date getOrderStartDate() {
		return orderStartDate;
	}

	public Date getOrderEndDate() {
		return orderEndDate;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public Integer getSkuQTY() {
		return skuQTY;
	}
	
	public Integer getAmount(){
		return amount;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setCommodityType(String commodityType) {
		this.commodityType = commodityType;
	}

	public void setDeliverStartDate(Date deliverStartDate) {
		this.deliverStartDate = deliverStartDate;
	}

	public void setDeliverEndDate(Date deliverEndDate) {
		this.deliverEndDate = deliverEndDate;
	}

	public void setOrderStartDate(Date orderStartDate) {
		this.orderStartDate = orderStartDate;
	}

	public void setOrderEndDate(Date orderEndDate) {
		this.orderEndDate = orderEndDate;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public void setSkuQTY(Integer skuQTY) {
		this.skuQTY = skuQTY;
	}
	
	public void setAmount(Integer amount){
		this.amount = amount;
	}

}
