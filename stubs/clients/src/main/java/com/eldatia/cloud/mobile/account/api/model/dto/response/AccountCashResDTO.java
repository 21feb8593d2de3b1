package com.eldatia.cloud.mobile.account.api.model.dto.response;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: an account with its balances.
 */
@Data
public class AccountCashResDTO {

    private String userId;
    private String phone;
    private String type;
    private BigDecimal packetMoney;
    private BigDecimal takenAmount;
}
