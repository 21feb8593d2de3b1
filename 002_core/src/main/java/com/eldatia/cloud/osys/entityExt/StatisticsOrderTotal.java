package com.eldatia.cloud.osys.entityExt;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单统计合计
 */
@Data
public class StatisticsOrderTotal {
    /** 订单总金额 */
    private BigDecimal totalAmount;
    /** 订单总数 */
    private Integer totalNum;
}
