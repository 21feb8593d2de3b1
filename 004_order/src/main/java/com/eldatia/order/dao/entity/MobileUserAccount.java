/*
 * Serializable bean giving a userId two BigDecimal amounts: packetMoney and canTakenMoney.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 表 mobile_user_account
 */
@Data
public class MobileUserAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal packetMoney;
    private BigDecimal canTakenMoney;
    private String userId;
}
