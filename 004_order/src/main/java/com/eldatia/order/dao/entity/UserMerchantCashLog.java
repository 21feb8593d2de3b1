/*
 * Serializable bean without declared fields; @Data therefore generates no getters.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 user_merchant_cash_log
 */
@Data
public class UserMerchantCashLog implements Serializable {
    private static final long serialVersionUID = 1L;
}
