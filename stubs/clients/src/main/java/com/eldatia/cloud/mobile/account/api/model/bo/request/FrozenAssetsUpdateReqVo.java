/*
 * status travels as a String.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: freezes (status "1") or unfreezes (status "0") an
 * account on the frozen list.
 */
@Data
public class FrozenAssetsUpdateReqVo {

    private String userId;
    private String status;
    private String remark;
    private String reviserUserId;
}
