/*
 * Serializable consume record: Long consumeId and orderId, consumeNo, an Integer consumeType,
 * consumeAccount, BigDecimal amount and canRefundAmount, and consumeDate.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mobile_order_consume_log
 */
@Data
public class MobileOrderConsumeLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long consumeId;
    private Long orderId;
    private String consumeNo;
    private Integer consumeType;
    private String consumeAccount;
    private BigDecimal amount;
    private BigDecimal canRefundAmount;
    private Date consumeDate;
}
