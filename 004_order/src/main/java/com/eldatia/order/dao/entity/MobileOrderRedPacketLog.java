/*
 * Serializable log keyed by recId, tying a Long orderCode, user and shop to a BigDecimal money and
 * an Integer status.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 表 mobile_order_red_packet_log
 */
@Data
public class MobileOrderRedPacketLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recId;
    private Long orderCode;
    private String userId;
    private String shopId;
    private BigDecimal money;
    private Integer status;
}
