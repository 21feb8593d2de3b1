/*
 * Serializable bean without fields; AccountScoreTest fills score_trace_log through JdbcTemplate.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 score_trace_log
 */
@Data
public class ScoreTraceLog implements Serializable {
    private static final long serialVersionUID = 1L;
}
