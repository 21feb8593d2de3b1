/*
 * A boxed total, null until set.
 */
package com.eldatia.cloud.analyze.model;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): a count.
 */
@Data
public class CountResVo {

    private Long total;
}
