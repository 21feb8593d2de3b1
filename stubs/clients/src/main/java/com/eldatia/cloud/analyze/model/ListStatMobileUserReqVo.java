/*
 * Both bounds start null.
 */
package com.eldatia.cloud.analyze.model;

import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): which new mobile users to count, by creation time
 * (both ends included).
 */
@Data
public class ListStatMobileUserReqVo {

    private Date createDateFrom;
    private Date createDateTo;
}
