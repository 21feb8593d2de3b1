/*
 * traceScore is null when a record has no trace row, as AccountScoreTest asserts; score and
 * traceScore are both BigDecimal.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 积分对账明细：没有对账流水或流水积分不符的生效积分记录
 */
@Data
public class ReconciliationDetailDTO {
    private Long scoreId;
    private Long orderId;
    private String userId;
    private Byte changeType;
    private BigDecimal score;
    private BigDecimal traceScore;
    private Integer availableDate;
}
