package com.eldatia.cloud.settlement.request;

import lombok.Data;

/**
 * Stand-in for the settlement (finance) service's API module: the apply number of a withdraw apply.
 */
@Data
public class GetByApplyNum {

    private String applyNum;
}
