package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 slyder_adventures_receive_log
 */
@Data
public class SlyderAdventuresReceiveLog implements Serializable {
    private static final long serialVersionUID = 1L;
}
