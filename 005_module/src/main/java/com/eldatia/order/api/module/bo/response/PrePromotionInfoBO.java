/*
 * Promotion pricing and delivery-region data with Lombok accessors. Both prices default to zero
 * and the region list to an empty mutable list, so unset values need no null checks.
 */
package com.eldatia.order.api.module.bo.response;

import com.google.common.collect.Lists;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 推广信息响应
 */
@Data
public class PrePromotionInfoBO {
    /** 代理价*/
    private BigDecimal agencyPrice = BigDecimal.ZERO;
    /** 分享价*/
    private BigDecimal sharePrice = BigDecimal.ZERO;
    /** 地区信息*/
    private List<DeliverPlace> deliverPlaces = Lists.newArrayList();
    @Deprecated
    private String agentShopId;
    /** 店铺类型*/
    private String shopType;


    @Data
    public static class DeliverPlace{
       String provinceCode;
       String provinceName;
    }
}
