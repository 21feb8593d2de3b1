/*
 * Extends MobileAccountScore with a payAccount and defines equality, hashing and text from that
 * field alone. Because these methods are declared, @Data adds just the payAccount accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

@Data
public class MobileAccountScoreExtend extends MobileAccountScore {
	private String payAccount;

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MobileAccountScoreExtend)) {
			return false;
		}
		MobileAccountScoreExtend other2 = (MobileAccountScoreExtend) other;
		// Asking the other object's canEqual keeps equals symmetric when a subclass narrows what
		// it accepts.
		if (!other2.canEqual(this)) {
			return false;
		}
		Object this$payAccount = this.getPayAccount();
		Object other$payAccount = other2.getPayAccount();
		if (this$payAccount == null ? other$payAccount != null : !this$payAccount.equals(other$payAccount)) {
			return false;
		}
		return true;
	}

	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof MobileAccountScoreExtend;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $payAccount = this.getPayAccount();
		// With a null payAccount the result is 1 * 59 + 43 = 102.
		result = result * 59 + ($payAccount == null ? 43 : $payAccount.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "MobileAccountScoreExtend(payAccount=" + this.getPayAccount() + ")";
	}
}
