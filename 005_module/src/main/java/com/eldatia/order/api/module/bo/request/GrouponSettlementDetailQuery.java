/*
 * Query criteria of activity id and shop id; chained setters return this.
 */
package com.eldatia.order.api.module.bo.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GrouponSettlementDetailQuery {
    private String activityId;
    private String shopId;
}
