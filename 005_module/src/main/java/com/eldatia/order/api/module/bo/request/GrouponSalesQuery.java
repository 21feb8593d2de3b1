/*
 * Mutable holder for the activity id and agent shop id of a sales query. Its setters return void,
 * unlike the chained setters of the records query, and equality compares both fields.
 */
package com.eldatia.order.api.module.bo.request;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class GrouponSalesQuery {
    private String activityId;
    private String agentShopId;

    public String getActivityId() {
        return activityId;
    }

    public String getAgentShopId() {
        return agentShopId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAgentShopId(String agentShopId) {
        this.agentShopId = agentShopId;
    }
}
