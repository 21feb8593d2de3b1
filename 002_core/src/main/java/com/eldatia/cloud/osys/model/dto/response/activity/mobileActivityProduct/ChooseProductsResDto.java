/*
 * Selectable product row, carrying both the commodity type code and its display name alongside
 * retail price and sales earning as BigDecimal.
 */
package com.eldatia.cloud.osys.model.dto.response.activity.mobileActivityProduct;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 可选商品：零售价、销售收益和商品类型名称
 */
@Data
public class ChooseProductsResDto {
    private String productId;
    private String productName;
    private String productLogo;
    private String productCode;
    private String shopName;
    private String commodityType;
    private String commodityTypeName;
    private BigDecimal retailPrice;
    private BigDecimal saleEarning;
}
