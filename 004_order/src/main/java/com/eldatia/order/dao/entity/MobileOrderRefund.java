/*
 * Serializable refund bean with a string refundId, Long orderId, shopId and an Integer status.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_order_refund
 */
@Data
public class MobileOrderRefund implements Serializable {
    private static final long serialVersionUID = 1L;

    private String refundId;
    private Long orderId;
    private String shopId;
    private Integer status;
}
