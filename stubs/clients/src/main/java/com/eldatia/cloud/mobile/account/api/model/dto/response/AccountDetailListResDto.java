package com.eldatia.cloud.mobile.account.api.model.dto.response;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a page of an account's change details and their total.
 */
@Data
public class AccountDetailListResDto {

    private Long total;
    private List<AccountDetailList> list;

    /** One change of the account (flowType 1 in, 2 out; moneyType 1 packet money, 2 taken amount). */
    @Data
    public static class AccountDetailList {
        private String recordId;
        private String orderId;
        private BigDecimal changeAmount;
        private BigDecimal accountAmount;
        private Integer flowType;
        private Integer moneyType;
        private String changeCause;
        private String remarks;
        private String createTime;
    }
}
