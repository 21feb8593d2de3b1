/*
 * Field-less Serializable bean, so @Data has nothing to generate.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 system_shop_message
 */
@Data
public class SystemShopMessage implements Serializable {
    private static final long serialVersionUID = 1L;
}
