/*
 * Serializable product bean holding identifiers and display data, category and type codes, enable
 * and complex flags, freight template settings, BigDecimal rebate and commission, and timestamps.
 * The flags mix types: isComplex is an Integer, while isEnable and isUseFreightTmpl are strings.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 mall_commodity_info
 */
@Data
public class MallCommodityInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String productId;
    private String productName;
    private String productLogo;
    private String categoryNo3;
    private String commodityType;
    private String unit;
    private Integer isComplex;
    private String isEnable;
    private String supplyAttr;
    private String freightTemplateId;
    private String isUseFreightTmpl;
    private BigDecimal rebate;
    private BigDecimal thirdStoreCommission;
    private Date createTime;
    private String resiver;
    private Date resiverTime;
}
