/*
 * Flags such as isEnable and isCrossBorder are strings; isComplex is an Integer.
 */
package com.eldatia.cloud.commodity.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the commodity service's API module (com.eldatia.cloud.commodity): a product; its same-named
 * properties are copied into the order side's MallCommodityInfo.
 */
@Data
public class NewMallCommodityVo {

    private String productId;
    private String productName;
    private String productLogo;
    private Integer categoryNo3;
    private String commodityType;
    private String unit;
    private Integer isComplex;
    private String isEnable;
    private String supplyAttr;
    private String freightTemplateId;
    private String isUseFreightTmpl;
    private String isCrossBorder;
    private BigDecimal rebate;
    private BigDecimal thirdStoreCommission;
    private Date createdTime;
    private String reviser;
    private Date reviseTime;
}
