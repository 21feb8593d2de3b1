package com.eldatia.cloud.promotion.model.bo.response;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): whether the orders may use cash
 * coupons.
 */
@Data
@Accessors(chain = true)
public class TryUseCashCouponResBO {

    private List<Object> orderInfoList;
    private boolean useCoupons;
    private String couponsRule;
}
