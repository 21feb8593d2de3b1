package com.eldatia.cloud.mobile.account.api.model.bo.request;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): the tickets of a
 * user whose status is asked.
 */
@Data
public class UserTicketStatusReqBo {

    private String userId;
    private List<String> ticketIds;
}
