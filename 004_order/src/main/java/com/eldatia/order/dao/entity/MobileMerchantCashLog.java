package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 mobile_merchant_cash_log
 */
@Data
public class MobileMerchantCashLog implements Serializable {
    private static final long serialVersionUID = 1L;
}
