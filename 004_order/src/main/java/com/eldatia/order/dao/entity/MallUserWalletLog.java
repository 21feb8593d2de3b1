/*
 * Serializable wallet log entry: user, BigDecimal amount and totalAmount, free-text remarks and a
 * creation Date, keyed by recId.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mall_user_wallet_log
 */
@Data
public class MallUserWalletLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recId;
    private String userId;
    private BigDecimal amount;
    private BigDecimal totalAmount;
    private String remarks;
    private Date createDate;
}
