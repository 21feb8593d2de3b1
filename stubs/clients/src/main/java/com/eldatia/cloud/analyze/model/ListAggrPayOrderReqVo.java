/*
 * Same date pair as GetAggrPayOrderReqVo.
 */
package com.eldatia.cloud.analyze.model;

import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): the days of the paid orders per day, from dateFrom to
 * dateTo (both days included).
 */
@Data
public class ListAggrPayOrderReqVo {

    private Date dateFrom;
    private Date dateTo;
}
