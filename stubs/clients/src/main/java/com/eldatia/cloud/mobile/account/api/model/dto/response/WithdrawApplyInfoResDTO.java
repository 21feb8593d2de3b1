package com.eldatia.cloud.mobile.account.api.model.dto.response;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a withdraw apply.
 */
@Data
public class WithdrawApplyInfoResDTO {

    private String applyNum;
    private String userId;
    private String phone;
    private BigDecimal amount;
    private String status;
    private String applyTime;
}
