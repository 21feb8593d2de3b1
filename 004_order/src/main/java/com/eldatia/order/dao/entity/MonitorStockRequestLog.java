/*
 * Serializable request log: Long orderId, transationId, Integer reqType, reqUri, request and
 * response content, and request and response times.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 表 monitor_stock_request_log
 */
@Data
public class MonitorStockRequestLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private Long orderId;
    private String transationId;
    private Integer reqType;
    private String reqUri;
    private String content;
    private String respContent;
    private Date reqTime;
    private Date respTime;
}
