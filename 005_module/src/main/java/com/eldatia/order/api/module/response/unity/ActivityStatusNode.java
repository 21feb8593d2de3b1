/*
 * Describes a group-buy status for a response as a status code, a prompt text and the avatar URLs
 * of the buyers.
 */
package com.eldatia.order.api.module.response.unity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class ActivityStatusNode {
    @ApiModelProperty("拼团状态")
    private Integer status;

    @ApiModelProperty("拼团提示语")
    private String statusDesc;

    @ApiModelProperty("拼团订单买家头像Url")
    private List<String> orderUsers;

    /**
     * Because this constructor is declared, Lombok adds no no-argument one, so callers must supply
     * all three values.
     */
    public ActivityStatusNode(Integer status, String statusDesc, List<String> orderUsers) {
        this.status = status;
        this.statusDesc = statusDesc;
        this.orderUsers = orderUsers;
    }
}
