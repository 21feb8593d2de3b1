/*
 * Serializable order header: Long orderId, buyerId, a BigDecimal amount alongside orginalAmount
 * and ticketAmount, and the payment method and date.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mobile_order
 */
@Data
public class MobileOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long orderId;
    private String buyerId;
    private BigDecimal amount;
    private BigDecimal orginalAmount;
    private BigDecimal ticketAmount;
    private String payMethod;
    private Date payDate;
}
