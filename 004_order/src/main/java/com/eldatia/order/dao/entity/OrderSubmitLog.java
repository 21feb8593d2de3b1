/*
 * Field-less Serializable bean; only the serial version constant is declared.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 order_submit_log
 */
@Data
public class OrderSubmitLog implements Serializable {
    private static final long serialVersionUID = 1L;
}
