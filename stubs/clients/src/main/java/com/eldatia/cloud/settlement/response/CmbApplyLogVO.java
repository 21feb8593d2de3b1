package com.eldatia.cloud.settlement.response;

import lombok.Data;

/**
 * Stand-in for the settlement (finance) service's API module: one step of a withdraw apply's bank payout.
 */
@Data
public class CmbApplyLogVO {

    private String applyNum;
    private String status;
    private String remark;
    private String createTime;
}
