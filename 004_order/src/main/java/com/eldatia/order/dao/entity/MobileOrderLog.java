/*
 * Serializable order log line: string logId, Long orderId, optType, contents, showUser,
 * clientType, operator IP, creator and creation Date.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 表 mobile_order_log
 */
@Data
public class MobileOrderLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String logId;
    private Long orderId;
    private String optType;
    private String contents;
    private String showUser;
    private String clientType;
    private String optIp;
    private String creator;
    private Date createDate;
}
