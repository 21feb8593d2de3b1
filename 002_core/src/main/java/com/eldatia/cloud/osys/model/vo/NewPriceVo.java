/*
 * Three prices of a product held as BigDecimal. Any of them stays null when it is not set.
 */
package com.eldatia.cloud.osys.model.vo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 商品价格（缓存 product+skuCode[+provinceCode]）：销售价、预售价、批发价
 */
@Data
public class NewPriceVo {
    private BigDecimal sellPrice;
    private BigDecimal bookingPrice;
    private BigDecimal h2hWholesalePrice;
}
