/*
 * Serializable counter row: Long id, shop, product, SKU id and skuCode, an Integer salesVolume and
 * a createDate.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 表 mobile_sales_volume_count
 */
@Data
public class MobileSalesVolumeCount implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String shopId;
    private String productId;
    private String skuId;
    private String skuCode;
    private Integer salesVolume;
    private Date createDate;
}
