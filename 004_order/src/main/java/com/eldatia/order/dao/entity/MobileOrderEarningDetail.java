/*
 * Serializable Lombok bean declaring nothing but its serialVersionUID constant.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_order_earning_detail
 */
@Data
public class MobileOrderEarningDetail implements Serializable {
    private static final long serialVersionUID = 1L;
}
