package com.eldatia.cloud.mobile.account.api.model.bo.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): the account of a
 * user (the order side uses the user id).
 */
@Data
@Accessors(chain = true)
public class AccountChangeInfo {

    private String userId;
}
