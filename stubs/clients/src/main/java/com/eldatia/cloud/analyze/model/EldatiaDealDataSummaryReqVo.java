/*
 * All three fields start null.
 */
package com.eldatia.cloud.analyze.model;

import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): the days of the conversion report (both
 * included) and its order ("field [asc|desc]").
 */
@Data
public class EldatiaDealDataSummaryReqVo {

    private Date dateFrom;
    private Date dateTo;
    private String orderBy;
}
