package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_order_task
 */
@Data
public class MobileOrderTask implements Serializable {
    private static final long serialVersionUID = 1L;
}
