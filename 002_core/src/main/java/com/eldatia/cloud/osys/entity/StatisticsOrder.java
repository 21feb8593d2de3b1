package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单日统计表 statistics_order
 */
@Data
public class StatisticsOrder {
    /** 统计月份 yyyyMM */
    private String statisticsTime;
    /** 统计日 */
    private Date dayTime;
    /** 订单数 */
    private Integer orderNum = 0;
    /** 订单金额 */
    private BigDecimal orderAmount = BigDecimal.ZERO;
    /** 商品件数 */
    private Integer commodityNum = 0;
    /** 下单用户数 */
    private Integer userAccout = 0;
    /** 访客数 */
    private Integer vistorAccout = 0;
}
