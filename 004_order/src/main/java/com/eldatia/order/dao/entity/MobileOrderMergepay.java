package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_order_mergepay
 */
@Data
public class MobileOrderMergepay implements Serializable {
    private static final long serialVersionUID = 1L;
}
