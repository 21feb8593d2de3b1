/*
 * Serializable bean whose sole field is the provincecode string.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 zdshdb_scity
 */
@Data
public class ZdshdbSCity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String provincecode;
}
