/*
 * Both bounds start null.
 */
package com.eldatia.cloud.analyze.model;

import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): which new shops to count, by creation time
 * (both ends included).
 */
@Data
public class ListStatShopReqVo {

    private Date createDateFrom;
    private Date createDateTo;
}
