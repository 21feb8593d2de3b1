/*
 * Request body for a group-buy order query, filtered by activity, shop, order status and activity
 * status. Only activityId is constrained. The two status lists narrow the result, and either may
 * be left empty to match every status. Lombok @Data sees the hand-written accessors and does not
 * generate those again.
 */
package com.eldatia.order.api.module.bo.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import org.hibernate.validator.constraints.NotEmpty;

@Data
public class UnityGrouponQuery {
    /**
     * When the object is validated, a null or empty activityId fails with the given message.
     */
    @NotEmpty(message = "activityId不能为空")
    @ApiModelProperty("拼团活动Id")
    private String activityId;
    @ApiModelProperty("shopId")
    private String agentShopId;
    /**
     * Order status codes are integers, and a null or empty list applies no order-status filter.
     */
    @ApiModelProperty("0-未付款 50-已付款 100-已发货 150-交易完成 200-交易关闭,空则查询全部")
    private List<Integer> orderStatusList;
    /**
     * Activity status codes are strings, unlike the integer order codes, and an empty list applies
     * no filter.
     */
    @ApiModelProperty("0-拼团中 1-拼团成功 2-拼团失败 3-拼团成功 4-活动下架,空则查询全部")
    private List<String> activityStatusList;

    public String getActivityId() {
        return activityId;
    }

    public String getAgentShopId() {
        return agentShopId;
    }

    public List<Integer> getOrderStatusList() {
        return orderStatusList;
    }

    public List<String> getActivityStatusList() {
        return activityStatusList;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAgentShopId(String agentShopId) {
        this.agentShopId = agentShopId;
    }

    public void setOrderStatusList(List<Integer> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public void setActivityStatusList(List<String> activityStatusList) {
        this.activityStatusList = activityStatusList;
    }
}
