package com.eldatia.cloud.mobile.account.api.model.bo.response;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): the used tickets
 * among those asked.
 */
@Data
public class UserTicketStatusResBo {

    private List<String> ticketIds;
}
