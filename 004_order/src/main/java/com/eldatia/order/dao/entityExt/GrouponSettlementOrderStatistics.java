/*
 * Order and product counts, with the amount stored as a String.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

@Data
public class GrouponSettlementOrderStatistics {

    private Integer orderTotal;

    private Integer productTotal;

    private String amount;
}
