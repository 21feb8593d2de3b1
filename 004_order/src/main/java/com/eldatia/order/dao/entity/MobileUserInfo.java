/*
 * Serializable bean pairing a phone string with a userId; Lombok generates accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_user_info
 */
@Data
public class MobileUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;
    private String userId;
}
