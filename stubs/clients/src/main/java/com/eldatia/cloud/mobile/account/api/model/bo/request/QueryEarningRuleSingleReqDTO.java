package com.eldatia.cloud.mobile.account.api.model.bo.request;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: the id of one earning rule.
 */
@Data
public class QueryEarningRuleSingleReqDTO {

    private String id;
}
