/*
 * Lombok @Data row that holds a product's third-store commission, keyed by productId.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 商品扩展表 mall_commodity_extend
 */
@Data
public class MallCommodityExtend {
    private String productId;
    /** 第三方店铺佣金比例（百分比） */
    private BigDecimal thirdStoreCommission;
}
