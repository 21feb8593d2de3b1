/*
 * Carries a mobile create-order request: delivery address id, invoice choices, voucher and balance
 * flags, payment password, and a list of shop groups, each holding its products and a message.
 * Bean Validation rejects a request whose receiveId, invoiceRequired or shopList is null or empty,
 * and @Valid on shopList extends checking into every OrderShop. Both classes define equals,
 * hashCode and toString over all of their fields in declaration order, with canEqual keeping
 * equality symmetric for subclasses. toString masks the payment password.
 */
package com.eldatia.order.api.module.request.mobile;

import com.eldatia.order.api.module.request.AddOrderRequestParam;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 创建订单parma
 */
public class AddOrderReqV3DTO implements AddOrderRequestParam {

	/**
	 * Kept as a String code, and nothing in this class restricts it to the two listed values.
	 */
	@ApiModelProperty(value = "使用优惠卷 0使用 1不使用")
	private String useVoucher;
	@ApiModelProperty(value = "上级分销商")
	private String distributorId;
	@NotEmpty(message = "收货地址id不能为空")
	@ApiModelProperty(value = "收货地址Id", required = true)
	private String receiveId;
	/**
	 * Only this flag is required, and none of the invoice detail fields below has a constraint, so
	 * a request asking for an invoice with no title or address still passes validation here.
	 */
	@NotEmpty(message = "必须选择是否开发票")
	@ApiModelProperty(value = "是否开发票（0：不开，1：开）", required = true)
	private String invoiceRequired;
	@ApiModelProperty(value = "发票类型（0：纸质发票，1：电子发票）")
	private String invoiceType;
	@ApiModelProperty(value = "发票单位（0：个人，1：单位）")
	private String invoiceUnit;
	@ApiModelProperty(value = "发票抬头")
	private String invoiceTitle;
	@ApiModelProperty(value = "纸质发票：发票邮寄地址/电子发票：发票邮箱地址")
	private String invoiceAddress;
	@ApiModelProperty(value = "快递类型，1是快递 2是EMS")
	private String logisticsType="1";
	@ApiModelProperty(value = "发票联系电话")
	private String invoiceContactPhone;
	/**
	 * Like useVoucher, this is an unconstrained String code, not a boolean.
	 */
	@ApiModelProperty(value = "是否使用余额（0：是，1：否）")
	private String isUseBalance;
	/**
	 * BigDecimal amounts take part in equals and hashCode through BigDecimal's own methods, which
	 * are scale-sensitive.
	 */
	@ApiModelProperty(value = "显示的卡包余额")
	private BigDecimal packetMoney;
	@ApiModelProperty(value = "显示的可提余额")
	private BigDecimal cantakeMoney;
	/**
	 * Stored as plain text, included in equals and hashCode, and hidden only in toString.
	 */
	@ApiModelProperty(value = "支付密码")
	private String payPassword;
	@Valid
	@NotEmpty(message = "店铺列表不能为空")
	private List<OrderShop> shopList;

	public static class OrderShop {
		/**
		 * Has no constraint, so a shop group may arrive with a null id.
		 */
		@ApiModelProperty(value = "店铺id")
		private String shopId;
		@NotEmpty(message = "产品列表数组不能为空")
		@ApiModelProperty(value = "产品列表", required = true)
		private List<OrderProductInfoReqDTO> products;
		@ApiModelProperty(value = "留言")
		private String message;
		
		public String getShopId() {
			return shopId;
		}

		public List<OrderProductInfoReqDTO> getProducts() {
			return products;
		}

		public String getMessage() {
			return message;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public void setProducts(List<OrderProductInfoReqDTO> products) {
			this.products = products;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		/**
		 * Two shops are equal when the id, product list and message are all equal or both null.
		 * The lists compare element by element in order using the elements' equals.
		 */
		@Override
		public boolean equals(final Object o) {
			if (o == this)
				return true;
			if (!(o instanceof OrderShop))
				return false;
			final OrderShop other = (OrderShop) o;
			// Asking the other object keeps equality symmetric if a subclass overrides canEqual to
			// refuse plain OrderShop instances.
			if (!other.canEqual((Object) this))
				return false;
			final Object this$shopId = this.getShopId();
			final Object other$shopId = other.getShopId();
			if (this$shopId == null ? other$shopId != null : !this$shopId.equals(other$shopId))
				return false;
			final Object this$products = this.getProducts();
			final Object other$products = other.getProducts();
			if (this$products == null ? other$products != null : !this$products.equals(other$products))
				return false;
			final Object this$message = this.getMessage();
			final Object other$message = other.getMessage();
			if (this$message == null ? other$message != null : !this$message.equals(other$message))
				return false;
			return true;
		}

		/**
		 * Subclasses that add fields should override this to return false for objects that are not
		 * of their own type.
		 */
		protected boolean canEqual(final Object other) {
			return other instanceof OrderShop;
		}

		@Override
		public int hashCode() {
			// Each field's hash is folded in as result*59 + hash, with 43 standing for null. With
			// all three fields null: (1*59+43)=102, 102*59+43=6061, 6061*59+43=357642.
			final int PRIME = 59;
			int result = 1;
			final Object $shopId = this.getShopId();
			result = result * PRIME + ($shopId == null ? 43 : $shopId.hashCode());
			final Object $products = this.getProducts();
			result = result * PRIME + ($products == null ? 43 : $products.hashCode());
			final Object $message = this.getMessage();
			result = result * PRIME + ($message == null ? 43 : $message.hashCode());
			return result;
		}

		@Override
		public String toString() {
			// The products appear through List.toString, so the output depends on each product's
			// own toString.
			return "AddOrderReqV3DTO.OrderShop(shopId=" + this.getShopId() + ", products=" + this.getProducts() + ", message="
					+ this.getMessage() + ")";
		}
	}
	
	public String getUseVoucher() {
		return useVoucher;
	}

	public String getDistributorId() {
		return distributorId;
	}

	public String getReceiveId() {
		return receiveId;
	}

	public String getInvoiceRequired() {
		return invoiceRequired;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiceUnit() {
		return invoiceUnit;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public String getInvoiceAddress() {
		return invoiceAddress;
	}

	public String getLogisticsType() {
		return logisticsType;
	}

	public String getInvoiceContactPhone() {
		return invoiceContactPhone;
	}

	public String getIsUseBalance() {
		return isUseBalance;
	}

	public BigDecimal getPacketMoney() {
		return packetMoney;
	}

	public BigDecimal getCantakeMoney() {
		return cantakeMoney;
	}

	public String getPayPassword() {
		return payPassword;
	}

	/**
	 * Returns the held list itself, so changes a caller makes to it also change this request.
	 */
	public List<OrderShop> getShopList() {
		return shopList;
	}

	public void setUseVoucher(String useVoucher) {
		this.useVoucher = useVoucher;
	}

	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public void setInvoiceRequired(String invoiceRequired) {
		this.invoiceRequired = invoiceRequired;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setInvoiceUnit(String invoiceUnit) {
		this.invoiceUnit = invoiceUnit;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public void setInvoiceAddress(String invoiceAddress) {
		this.invoiceAddress = invoiceAddress;
	}

	public void setLogisticsType(String logisticsType) {
		this.logisticsType = logisticsType;
	}

	public void setInvoiceContactPhone(String invoiceContactPhone) {
		this.invoiceContactPhone = invoiceContactPhone;
	}

	public void setIsUseBalance(String isUseBalance) {
		this.isUseBalance = isUseBalance;
	}

	public void setPacketMoney(BigDecimal packetMoney) {
		this.packetMoney = packetMoney;
	}

	public void setCantakeMoney(BigDecimal cantakeMoney) {
		this.cantakeMoney = cantakeMoney;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	/**
	 * Keeps the caller's list reference rather than a copy of its contents.
	 */
	public void setShopList(List<OrderShop> shopList) {
		this.shopList = shopList;
	}

	/**
	 * Compares all fifteen fields in declaration order with null-safe equals and returns false at
	 * the first field that differs.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof AddOrderReqV3DTO))
			return false;
		final AddOrderReqV3DTO other = (AddOrderReqV3DTO) o;
		// The same symmetry guard as in OrderShop: a subclass whose canEqual rejects this type
		// makes both directions return false.
		if (!other.canEqual((Object) this))
			return false;
		final Object this$useVoucher = this.getUseVoucher();
		final Object other$useVoucher = other.getUseVoucher();
		if (this$useVoucher == null ? other$useVoucher != null : !this$useVoucher.equals(other$useVoucher))
			return false;
		final Object this$distributorId = this.getDistributorId();
		final Object other$distributorId = other.getDistributorId();
		if (this$distributorId == null ? other$distributorId != null
				: !this$distributorId.equals(other$distributorId))
			return false;
		final Object this$receiveId = this.getReceiveId();
		final Object other$receiveId = other.getReceiveId();
		if (this$receiveId == null ? other$receiveId != null : !this$receiveId.equals(other$receiveId))
			return false;
		final Object this$invoiceRequired = this.getInvoiceRequired();
		final Object other$invoiceRequired = other.getInvoiceRequired();
		if (this$invoiceRequired == null ? other$invoiceRequired != null
				: !this$invoiceRequired.equals(other$invoiceRequired))
			return false;
		final Object this$invoiceType = this.getInvoiceType();
		final Object other$invoiceType = other.getInvoiceType();
		if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
			return false;
		final Object this$invoiceUnit = this.getInvoiceUnit();
		final Object other$invoiceUnit = other.getInvoiceUnit();
		if (this$invoiceUnit == null ? other$invoiceUnit != null : !this$invoiceUnit.equals(other$invoiceUnit))
			return false;
		final Object this$invoiceTitle = this.getInvoiceTitle();
		final Object other$invoiceTitle = other.getInvoiceTitle();
		if (this$invoiceTitle == null ? other$invoiceTitle != null : !this$invoiceTitle.equals(other$invoiceTitle))
			return false;
		final Object this$invoiceAddress = this.getInvoiceAddress();
		final Object other$invoiceAddress = other.getInvoiceAddress();
		if (this$invoiceAddress == null ? other$invoiceAddress != null
				: !this$invoiceAddress.equals(other$invoiceAddress))
			return false;
		final Object this$logisticsType = this.getLogisticsType();
		final Object other$logisticsType = other.getLogisticsType();
		if (this$logisticsType == null ? other$logisticsType != null
				: !this$logisticsType.equals(other$logisticsType))
			return false;
		final Object this$invoiceContactPhone = this.getInvoiceContactPhone();
		final Object other$invoiceContactPhone = other.getInvoiceContactPhone();
		if (this$invoiceContactPhone == null ? other$invoiceContactPhone != null
				: !this$invoiceContactPhone.equals(other$invoiceContactPhone))
			return false;
		final Object this$isUseBalance = this.getIsUseBalance();
		final Object other$isUseBalance = other.getIsUseBalance();
		if (this$isUseBalance == null ? other$isUseBalance != null : !this$isUseBalance.equals(other$isUseBalance))
			return false;
		final Object this$packetMoney = this.getPacketMoney();
		final Object other$packetMoney = other.getPacketMoney();
		// BigDecimal.equals also compares scale, so 1.0 and 1.00 make two otherwise identical
		// requests unequal.
		if (this$packetMoney == null ? other$packetMoney != null : !this$packetMoney.equals(other$packetMoney))
			return false;
		final Object this$cantakeMoney = this.getCantakeMoney();
		final Object other$cantakeMoney = other.getCantakeMoney();
		if (this$cantakeMoney == null ? other$cantakeMoney != null : !this$cantakeMoney.equals(other$cantakeMoney))
			return false;
		final Object this$payPassword = this.getPayPassword();
		final Object other$payPassword = other.getPayPassword();
		// The raw password is compared, so requests that differ only in password are unequal.
		if (this$payPassword == null ? other$payPassword != null : !this$payPassword.equals(other$payPassword))
			return false;
		final Object this$shopList = this.getShopList();
		final Object other$shopList = other.getShopList();
		// Delegates to OrderShop.equals per element in list order, so the same shops listed in a
		// different order make the requests unequal.
		if (this$shopList == null ? other$shopList != null : !this$shopList.equals(other$shopList))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof AddOrderReqV3DTO;
	}

	/**
	 * Uses the same fifteen fields as equals, so equal requests hash alike. Because every field
	 * has a setter, changing one after the object is placed in a hash-based collection changes its
	 * hash, and the collection can no longer find it.
	 */
	@Override
	public int hashCode() {
		// Same scheme as in OrderShop: result starts at 1, then result*59 plus each field's hash,
		// with 43 for null.
		final int PRIME = 59;
		int result = 1;
		final Object $useVoucher = this.getUseVoucher();
		result = result * PRIME + ($useVoucher == null ? 43 : $useVoucher.hashCode());
		final Object $distributorId = this.getDistributorId();
		result = result * PRIME + ($distributorId == null ? 43 : $distributorId.hashCode());
		final Object $receiveId = this.getReceiveId();
		result = result * PRIME + ($receiveId == null ? 43 : $receiveId.hashCode());
		final Object $invoiceRequired = this.getInvoiceRequired();
		result = result * PRIME + ($invoiceRequired == null ? 43 : $invoiceRequired.hashCode());
		final Object $invoiceType = this.getInvoiceType();
		result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
		final Object $invoiceUnit = this.getInvoiceUnit();
		result = result * PRIME + ($invoiceUnit == null ? 43 : $invoiceUnit.hashCode());
		final Object $invoiceTitle = this.getInvoiceTitle();
		result = result * PRIME + ($invoiceTitle == null ? 43 : $invoiceTitle.hashCode());
		final Object $invoiceAddress = this.getInvoiceAddress();
		result = result * PRIME + ($invoiceAddress == null ? 43 : $invoiceAddress.hashCode());
		final Object $logisticsType = this.getLogisticsType();
		result = result * PRIME + ($logisticsType == null ? 43 : $logisticsType.hashCode());
		final Object $invoiceContactPhone = this.getInvoiceContactPhone();
		result = result * PRIME + ($invoiceContactPhone == null ? 43 : $invoiceContactPhone.hashCode());
		final Object $isUseBalance = this.getIsUseBalance();
		result = result * PRIME + ($isUseBalance == null ? 43 : $isUseBalance.hashCode());
		final Object $packetMoney = this.getPacketMoney();
		// BigDecimal.hashCode is scale-sensitive as well, which keeps it consistent with the
		// scale-sensitive equals above.
		result = result * PRIME + ($packetMoney == null ? 43 : $packetMoney.hashCode());
		final Object $cantakeMoney = this.getCantakeMoney();
		result = result * PRIME + ($cantakeMoney == null ? 43 : $cantakeMoney.hashCode());
		final Object $payPassword = this.getPayPassword();
		result = result * PRIME + ($payPassword == null ? 43 : $payPassword.hashCode());
		final Object $shopList = this.getShopList();
		// The shop list's hash combines each OrderShop.hashCode in list order, so reordering shops
		// changes the result.
		result = result * PRIME + ($shopList == null ? 43 : $shopList.hashCode());
		return result;
	}

	/**
	 * Prints every field, including phone, address and balance amounts. Only the password is
	 * replaced: a non-null value becomes "******", and null prints as "null", so the log still
	 * shows whether one was sent.
	 */
	@Override
	public String toString() {
		return "AddOrderReqV3DTO(useVoucher=" + this.getUseVoucher() + ", distributorId=" + this.getDistributorId()
				+ ", receiveId=" + this.getReceiveId() + ", invoiceRequired=" + this.getInvoiceRequired()
				+ ", invoiceType=" + this.getInvoiceType() + ", invoiceUnit=" + this.getInvoiceUnit()
				+ ", invoiceTitle=" + this.getInvoiceTitle() + ", invoiceAddress=" + this.getInvoiceAddress()
				+ ", logisticsType=" + this.getLogisticsType() + ", invoiceContactPhone="
				+ this.getInvoiceContactPhone() + ", isUseBalance=" + this.getIsUseBalance() + ", packetMoney="
				+ this.getPacketMoney() + ", cantakeMoney=" + this.getCantakeMoney() + ", payPassword="
				+ (this.getPayPassword() == null ? null : "******") + ", shopList=" + this.getShopList() + ")";
	}
}
