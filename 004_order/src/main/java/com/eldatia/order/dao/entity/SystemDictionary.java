/*
 * Serializable key-value bean: a dataName string with its dataValue string.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 system_dictionary
 */
@Data
public class SystemDictionary implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dataName;
    private String dataValue;
}
