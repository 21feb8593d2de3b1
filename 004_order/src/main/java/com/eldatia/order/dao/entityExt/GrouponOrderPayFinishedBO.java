/*
 * Records an order's id and code together with its activity, activity status and payment date.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.util.Date;

@Data
public class GrouponOrderPayFinishedBO {

    private Long orderId;

    private String activityStatus;

    private String activityId;

    private Date payDate;

    private Long orderCode;
}
