/*
 * Serializable holder of two BigDecimal balances with plain getters and setters; both read as null
 * until they are set.
 */
package com.eldatia.order.api.module.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class BalanceResVo implements Serializable {

	/**
	 * Fixed so that Java serialization does not derive the id from the class shape.
	 */
	private static final long serialVersionUID = 7205266117582007247L;

	private BigDecimal packetMoney;
	
	private BigDecimal cantakeMoney;

	public BigDecimal getPacketMoney() {
		return packetMoney;
	}

	public void setPacketMoney(BigDecimal packetMoney) {
		this.packetMoney = packetMoney;
	}

	public BigDecimal getCantakeMoney() {
		return cantakeMoney;
	}

	public void setCantakeMoney(BigDecimal cantakeMoney) {
		this.cantakeMoney = cantakeMoney;
	}
}
