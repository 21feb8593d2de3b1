package com.eldatia.cloud.mobile.account.api.model.bo.response;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): the outcome of a
 * combined payment.
 */
@Data
@Accessors(chain = true)
public class ApplyCombinedPaymentResBO {

    private List<Object> orderInfoList;
    private boolean allPayFinish;
    private boolean useBalance;
}
