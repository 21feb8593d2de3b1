package com.eldatia.cloud.mobile.account.api.model.dto.response;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: one account with its balances.
 */
@Data
public class AccountDetailResDto {

    private String userId;
    private String phone;
    private String type;
    private BigDecimal packetMoney;
    private BigDecimal takenAmount;
}
