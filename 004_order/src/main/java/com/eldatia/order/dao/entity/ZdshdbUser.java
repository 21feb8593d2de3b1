/*
 * Serializable bean whose sole field is a phone string.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 zdshdb_user
 */
@Data
public class ZdshdbUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;
}
