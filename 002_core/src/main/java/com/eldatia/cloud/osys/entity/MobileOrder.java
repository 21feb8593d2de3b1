/*
 * Lombok @Data mobile order row with its buyer, status, amount, payment, delivery address and
 * lifecycle dates.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 移动商城订单 mobile_order（orderStatus 见 MobileOrderStatusEnum，payMethod 为 "0"-"9"）
 */
@Data
public class MobileOrder {
    /**
     * A Long id, matching the Long keys that MobileOrderDao and MobileOrderProductDao take.
     */
    private Long orderId;
    private String buyerId;
    private Integer orderStatus;
    private BigDecimal amount;
    private String payMethod;
    /** 支付流水 */
    private String payNo;
    private String province;
    private String city;
    private String area;
    private String address;
    private String street;
    private Date createDate;
    private Date payDate;
    private Date deliverDate;
    /** 收货日期 */
    private Date finishDate;
}
