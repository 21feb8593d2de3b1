/*
 * Serializable log row tying a string logId to a Long luckOrderId, userId, skuId and creation
 * Date.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 表 slyder_adventures_receive_log
 */
@Data
public class SlyderAdventuresReceiveLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String logId;
    private Long luckOrderId;
    private String userId;
    private String skuId;
    private Date createDate;
}
