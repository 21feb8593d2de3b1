/*
 * Serializable log row: recId, user, BigDecimal amount and totalAmount, an Integer earningType,
 * remarks and a creation Date.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mobile_user_packet_money_log
 */
@Data
public class MobileUserPacketMoneyLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recId;
    private String userId;
    private BigDecimal amount;
    private BigDecimal totalAmount;
    private Integer earningType;
    private String remarks;
    private Date createDate;
}
