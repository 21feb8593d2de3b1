/*
 * Serializable Lombok bean with no fields besides its serial version constant.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 app_ticket_consumer_strategy
 */
@Data
public class AppTicketConsumerStrategy implements Serializable {
    private static final long serialVersionUID = 1L;
}
