package com.eldatia.cloud.mobile.account.api.model.dto.response;

/**
 * Stand-in for the mobile account service's API module: the documented answer type of one earning rule
 * (named only in Swagger annotations).
 */
public class QueryOwnerUserInfoResDTO {
}
