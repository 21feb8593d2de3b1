/*
 * Product summary returned to clients, with prices held as BigDecimal so money values stay exact
 * decimals.
 */
package com.eldatia.cloud.osys.model.dto.response;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 客户端商品信息：最低预售价与销售收益
 */
@Data
public class GetProductInfosResDTO {
    private String productId;
    private String productName;
    private String productLogo;
    private BigDecimal preSellPrice;
    private BigDecimal saleEarning;
}
