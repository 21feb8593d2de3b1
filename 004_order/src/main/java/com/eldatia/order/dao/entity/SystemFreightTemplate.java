/*
 * Serializable Lombok bean holding nothing but its serialVersionUID.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 system_freight_template
 */
@Data
public class SystemFreightTemplate implements Serializable {
    private static final long serialVersionUID = 1L;
}
