/*
 * Serializable bean pairing a userId with a paypassword string.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_user_detail
 */
@Data
public class MobileUserDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String paypassword;
}
