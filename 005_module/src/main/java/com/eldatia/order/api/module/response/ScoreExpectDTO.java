/*
 * A page of per-order expected points: total, pageNo and pageSize page the list, expect holds the
 * summed figure, and each order carries its score and change details, all as strings.
 */
package com.eldatia.order.api.module.response;

import java.util.List;

import lombok.Data;

/**
 * 预计积分列表
 */
@Data
public class ScoreExpectDTO {
    private Integer total;
    private Integer pageNo;
    private Integer pageSize;
    /**
     * 预计积分合计
     */
    private String expect;
    private List<ScoreExpect> list;

    /**
     * 一个订单的预计积分
     */
    @Data
    public static class ScoreExpect {
        private String orderId;
        private String score;
        private List<ExpectDetail> details;
    }

    /**
     * 积分变动明细
     */
    @Data
    public static class ExpectDetail {
        /**
         * 变动类型描述
         */
        private String action;
        private String amount;
    }
}
