/*
 * Serializable Lombok bean that declares no fields of its own.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 free_take_status_info
 */
@Data
public class FreeTakeStatusInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
