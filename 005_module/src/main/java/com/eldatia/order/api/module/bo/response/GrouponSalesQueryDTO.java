/*
 * Sales count for one activity and shop, paired by its fields with the GrouponSalesQuery request,
 * with void setters.
 */
package com.eldatia.order.api.module.bo.response;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class GrouponSalesQueryDTO {

    private String activityId;
    private String agentShopId;
    /**
     * Unlike the max-sales DTO, sales has no default and stays null until set.
     */
    private Integer sales;

    public String getActivityId() {
        return activityId;
    }

    public String getAgentShopId() {
        return agentShopId;
    }

    public Integer getSales() {
        return sales;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAgentShopId(String agentShopId) {
        this.agentShopId = agentShopId;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }
}
