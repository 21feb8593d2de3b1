package com.eldatia.cloud.mobile.account.api.model.bo.response;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Stand-in for the mobile account service's API module: a user's balances, and a change to them (signed
 * amounts) with its change details.
 */
@Data
@Accessors(chain = true)
public class AccountChangeInfo {

    /** Flow types of a change detail: money in, money out. */
    public static final Integer IN = 1;
    public static final Integer OUT = 2;

    private String userId;
    private BigDecimal packetMoney;
    private BigDecimal takenAmount;
    private List<ChangeDetail> changeDetailList;

    @Data
    @Accessors(chain = true)
    public static class ChangeDetail {
        private String recordId;
        private BigDecimal changeAmount;
        private BigDecimal accountAmount;
        private Integer flowType;
        private Integer moneyType;
        private String remarks;
        private String changeCause;
        private String userId;
        private String orderId;
    }
}
