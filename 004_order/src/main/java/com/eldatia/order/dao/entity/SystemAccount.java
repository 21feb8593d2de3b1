/*
 * Serializable bean pairing a string id with a nickName.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 system_account
 */
@Data
public class SystemAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String nickName;
}
