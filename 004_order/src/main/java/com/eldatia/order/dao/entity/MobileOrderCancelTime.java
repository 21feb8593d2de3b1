/*
 * Serializable bean with no fields, so @Data generates no accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_order_cancel_time
 */
@Data
public class MobileOrderCancelTime implements Serializable {
    private static final long serialVersionUID = 1L;
}
