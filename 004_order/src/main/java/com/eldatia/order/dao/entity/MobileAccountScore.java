/*
 * Serializable score record used by AccountScoreTest: Long id and orderId, a userId, Byte role,
 * changeType and status, a BigDecimal score, and an Integer availableDate day.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mobile_account_score
 */
@Data
public class MobileAccountScore implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private String userId;
    private Byte role;
    private Byte changeType;
    private BigDecimal score;
    private Byte status;
    private Integer availableDate;
    private Date createTime;
}
