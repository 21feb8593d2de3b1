/*
 * Carries the payment part of an external order. Amounts are BigDecimal, so currency values keep
 * exact decimal digits, and no check ties totalPrice to postPrice.
 */
package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class ExternalPayInfo implements Serializable {
    /**
     * 邮费
     */
    private BigDecimal postPrice;
    /**
     * 总费用
     */
    private BigDecimal totalPrice;
    /**
     * 支付方式
     */
    private String transaction;
    /**
     * 支付编号
     */
    private String outerTransactions;
}
