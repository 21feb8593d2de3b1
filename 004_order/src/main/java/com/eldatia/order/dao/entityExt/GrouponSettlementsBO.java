/*
 * Settlement row for one product in an activity, holding the earnings, the account date and the
 * sales count.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class GrouponSettlementsBO {

    private String activityId;

    private String activityStatus;

    private String productId;

    private BigDecimal totalEarning;

    private Date accountDate;

    private Integer sales;
}
