/*
 * Serializable bean holding a Long mergepayId, the orderIds as one String and a BigDecimal amount.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 表 mobile_order_mergepay
 */
@Data
public class MobileOrderMergepay implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long mergepayId;
    private String orderIds;
    private BigDecimal amount;
}
