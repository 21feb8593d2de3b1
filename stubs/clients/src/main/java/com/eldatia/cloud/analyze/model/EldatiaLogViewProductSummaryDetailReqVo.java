/*
 * Paging fields are boxed; null means not given.
 */
package com.eldatia.cloud.analyze.model;

import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): the product views of the days dateFrom to
 * dateTo (both included), products whose name contains likeStr, in the order "field [asc|desc]"; one page
 * (startPage from 1) when pageSize is given.
 */
@Data
public class EldatiaLogViewProductSummaryDetailReqVo {

    private Date dateFrom;
    private Date dateTo;
    private String orderBy;
    private String likeStr;
    private Integer pageSize;
    private Integer startPage;
}
