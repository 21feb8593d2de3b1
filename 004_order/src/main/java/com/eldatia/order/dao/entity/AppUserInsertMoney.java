/*
 * Serializable bean declaring no fields, so its Lombok accessors are empty.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 app_user_insert_money
 */
@Data
public class AppUserInsertMoney implements Serializable {
    private static final long serialVersionUID = 1L;
}
