package com.eldatia.cloud.mobile.account.api.model.bo.response;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: an account on the frozen list with its balances.
 */
@Data
public class AccountInfoListResVo {

    private String userId;
    private String phone;
    private String status;
    private BigDecimal packetMoney;
    private BigDecimal takenAmount;
    private String createTime;
}
