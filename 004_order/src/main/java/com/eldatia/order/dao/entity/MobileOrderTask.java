/*
 * Serializable task row: Long id and orderId, a string taskType and the Date in executeTime.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 表 mobile_order_task
 */
@Data
public class MobileOrderTask implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderId;
    private String taskType;
    private Date executeTime;
}
