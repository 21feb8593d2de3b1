/*
 * Serializable cash log row: recordId, user, paymentNo with its noType, a BigDecimal runningAmount
 * and a creation Date.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mobile_merchant_cash_log
 */
@Data
public class MobileMerchantCashLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recordId;
    private String userId;
    private String paymentNo;
    private String noType;
    private BigDecimal runningAmount;
    private Date createDate;
}
