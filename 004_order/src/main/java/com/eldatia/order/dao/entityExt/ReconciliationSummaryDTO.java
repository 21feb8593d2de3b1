/*
 * AccountScoreTest shows traceCount 0 for a day with no trace rows; the score totals are
 * BigDecimal and compared ignoring scale.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 积分对账汇总：按可用日期，生效的积分记录与对账流水的笔数和积分合计
 */
@Data
public class ReconciliationSummaryDTO {
    private Integer day;
    private Integer recordCount;
    private BigDecimal recordScore;
    private Integer traceCount;
    private BigDecimal traceScore;
}
