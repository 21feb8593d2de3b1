/*
 * Result row naming the shop with the highest sales in an activity, as activity id, agent shop id
 * and sales count. Its setters chain by returning this.
 */
package com.eldatia.order.api.module.bo.response;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class GrouponMaxSalesShopDTO {

    private String activityId;
    private String agentShopId;
    /**
     * Sales starts at 0, so an unset count reads as zero, though setSales(null) can still make it
     * null.
     */
    private Integer sales = 0;

    public String getActivityId() {
        return activityId;
    }

    public String getAgentShopId() {
        return agentShopId;
    }

    public Integer getSales() {
        return sales;
    }

    public GrouponMaxSalesShopDTO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public GrouponMaxSalesShopDTO setAgentShopId(String agentShopId) {
        this.agentShopId = agentShopId;
        return this;
    }

    public GrouponMaxSalesShopDTO setSales(Integer sales) {
        this.sales = sales;
        return this;
    }
}
