/*
 * Serializable bean whose only declared field is the recomCustomerId string, with Lombok
 * accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_owner_whitelist
 */
@Data
public class MobileOwnerWhitelist implements Serializable {
    private static final long serialVersionUID = 1L;

    private String recomCustomerId;
}
