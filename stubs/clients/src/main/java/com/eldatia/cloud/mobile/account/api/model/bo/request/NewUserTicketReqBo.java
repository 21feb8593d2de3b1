/*
 * Both amounts are BigDecimal; number is boxed.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: new-user tickets to give a user.
 */
@Data
public class NewUserTicketReqBo {

    private String userId;
    private BigDecimal amount;
    private BigDecimal displayAmount;
    private Integer number;
    private Date startDate;
    private Date endDate;
}
