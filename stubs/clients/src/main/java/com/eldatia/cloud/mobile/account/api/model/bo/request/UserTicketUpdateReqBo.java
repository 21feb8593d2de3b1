package com.eldatia.cloud.mobile.account.api.model.bo.request;

import stubs.clients.PassThrough;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): a change of a user
 * ticket (fields passed through, see PassThrough).
 */
public class UserTicketUpdateReqBo extends PassThrough {
}
