/*
 * Bundle parts carry skuId, productId and a number; isEnable is a String, prices are BigDecimal.
 */
package com.eldatia.cloud.commodity.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the commodity service's API module (com.eldatia.cloud.commodity): a SKU; its same-named properties
 * are copied into the order side's MallCommoditySku.
 */
@Data
public class NewMallCommoditySkuVo {

    private String skuId;
    private String skuCode;
    private String skuLogo;
    private String skuDesc;
    private BigDecimal originalPrice;
    private BigDecimal sellPrice;
    private String isEnable;
    private List<ComplexSkuVo> complexSkuVoList;
    private Date createdTime;
    private String reviser;
    private Date reviseTime;

    /** A part of a complex (bundle) SKU. */
    @Data
    public static class ComplexSkuVo {

        private String skuId;
        private String skuCode;
        private String skuAttr;
        private String productId;
        private String productName;
        private Integer number;
    }
}
