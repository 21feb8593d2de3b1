/*
 * Serializable bean that declares no fields, so Lombok adds no accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 notice_logistics
 */
@Data
public class NoticeLogistics implements Serializable {
    private static final long serialVersionUID = 1L;
}
