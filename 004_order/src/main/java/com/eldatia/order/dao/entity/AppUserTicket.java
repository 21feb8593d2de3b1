/*
 * Serializable bean linking a userId to a couponInfoId, with a string id and an Integer
 * ticketStatus; Lombok generates the accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 app_user_ticket
 */
@Data
public class AppUserTicket implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String userId;
    private String couponInfoId;
    private Integer ticketStatus;
}
