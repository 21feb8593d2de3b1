package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 merchant_activity_product
 */
@Data
public class MerchantActivityProduct implements Serializable {
    private static final long serialVersionUID = 1L;
}
