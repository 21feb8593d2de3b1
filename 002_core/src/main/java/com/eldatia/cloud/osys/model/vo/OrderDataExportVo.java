/*
 * One row of the order export. jxls templates read these by property name, so renaming a field
 * means changing the template too.
 */
package com.eldatia.cloud.osys.model.vo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单数据导出行(模板 jxls/order-data.xlsx)
 */
@Data
public class OrderDataExportVo {
    private Long orderId;
    private String orderType;
    private Integer orderStatus;
    private BigDecimal amount;
    private BigDecimal ticketAmount;
    private String payMethod;
    private Date createDate;
    private Date payDate;
}
