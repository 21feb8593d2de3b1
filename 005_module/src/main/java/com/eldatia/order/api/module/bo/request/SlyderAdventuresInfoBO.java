/*
 * Serializable record of a lottery for one storage: the lucky user, the winning order, the
 * activity window and minimum spend, and the prize products. Lombok's chained setters return this.
 */
package com.eldatia.order.api.module.bo.request;

import com.eldatia.order.api.module.bo.response.SlyderAdventuresProductBO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
@Accessors(chain = true)
public class SlyderAdventuresInfoBO implements Serializable {
    @ApiModelProperty(value = "幸运用户id")
    private String luckUserId;
    @ApiModelProperty(value = "幸运用户号码")
    private String luckUserPhone;
    @ApiModelProperty(value = "抽奖仓库id")
    private String storageId;
    @ApiModelProperty(value = "抽奖仓库名称")
    private String storageName;
    @ApiModelProperty(value = "中奖的订单id(实际上是orderCode)")
    private String orderId;
    @ApiModelProperty(value = "标记是否能玩")
    private boolean canPlay = true;
    @ApiModelProperty(value = "本仓活动开始时间")
    private String startTime;
    @ApiModelProperty(value = "本仓活动开始时间")
    private String endTime;
    @ApiModelProperty(value = "本仓最低消费金额")
    private String minConsumeAmount;
    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime = new Date();
    @ApiModelProperty(value = "抽奖产品")
    private List<SlyderAdventuresProductBO> productBOList;
}
