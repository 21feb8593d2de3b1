/*
 * Rows reuse ListAggrPayOrderResVo.Data.
 */
package com.eldatia.cloud.analyze.model;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): the paid orders per day, one row a day that has
 * orders or visits.
 */
@Data
public class ListAggrPayOrder2ResVo {

    private List<ListAggrPayOrderResVo.Data> data;
}
