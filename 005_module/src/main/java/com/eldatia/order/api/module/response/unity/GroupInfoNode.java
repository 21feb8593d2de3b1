/*
 * Group-buy response node holding a status code, its prompt text and the buyers' avatar URLs;
 * Lombok @Data adds accessors, equals and hashCode.
 */
package com.eldatia.order.api.module.response.unity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GroupInfoNode {

    /**
     * Stores the list reference as given, without copying.
     */
    public GroupInfoNode(Integer status, String statusDesc, List<String> orderUsers) {
        this.status = status;
        this.statusDesc = statusDesc;
        this.orderUsers = orderUsers;
    }

    @ApiModelProperty(value = "拼团状态")
    private Integer status;

    @ApiModelProperty(value = "拼团提示语")
    private String statusDesc;

    @ApiModelProperty(value = "拼团订单买家头像Url")
    private List<String> orderUsers;
}
