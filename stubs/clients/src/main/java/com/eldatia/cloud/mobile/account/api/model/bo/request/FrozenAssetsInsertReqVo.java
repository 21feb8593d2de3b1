/*
 * uId is a Long; phones is a list.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: accounts (by phone) to put on the frozen list; uId is
 * the operator's system account id.
 */
@Data
public class FrozenAssetsInsertReqVo {

    private List<String> phones;
    private String remark;
    private Long uId;
}
