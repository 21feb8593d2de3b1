/*
 * Serializable bean with no declared fields; Lombok generates no accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 system_freight_strategy
 */
@Data
public class SystemFreightStrategy implements Serializable {
    private static final long serialVersionUID = 1L;
}
