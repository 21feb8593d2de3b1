/*
 * Holds a promotion's display and rule settings as a serializable bean whose getters and setters
 * read and write the fields directly, with no checks, copies or defaults.
 */
package com.eldatia.order.dao.entityExt;

import java.io.Serializable;
import java.util.Date;

public class PromotionInfoDataJsonBean  implements Serializable {

	/**
	 * 送货时间
	 **/
	private Date deliverTime;

	/**
	 * 活动广告图
	 **/
	private String adsPic;

	/**
	 * 活动广告url
	 **/
	private String adsUrl;
	/**
	 * 审核结果
	 **/
	private String reviewResult;
	/**
	 * 有效期
	 **/
	private Integer expiryDate;

	/**
	 * 互斥
	 **/
	private Integer mutex;


	/**
	 * Stored and returned by reference, so later changes a caller makes to the array show up in
	 * this bean.
	 */
	private String[] commodityTypes;



	/**
	 * Date is mutable and the same object is returned, so changing the returned Date alters this
	 * bean's delivery time.
	 */
	public Date getDeliverTime() {
		return deliverTime;
	}
	public void setDeliverTime(Date deliverTime) {
		this.deliverTime = deliverTime;
	}

	public String getAdsPic() {
		return adsPic;
	}
	public void setAdsPic(String adsPic) {
		this.adsPic = adsPic;
	}

	public String getAdsUrl() {
		return adsUrl;
	}
	public void setAdsUrl(String adsUrl) {
		this.adsUrl = adsUrl;
	}

	public String getReviewResult() {
		return reviewResult;
	}
	public void setReviewResult(String reviewResult) {
		this.reviewResult = reviewResult;
	}

	/**
	 * Integer rather than int, so an unset expiry reads as null and unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(Integer expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Integer getMutex() {
		return mutex;
	}
	public void setMutex(Integer mutex) {
		this.mutex = mutex;
	}

	public String[] getCommodityTypes() {
		return commodityTypes;
	}
	public void setCommodityTypes(String[] commodityTypes) {
		this.commodityTypes = commodityTypes;
	}
}
