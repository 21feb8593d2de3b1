/*
 * Response payload for creating an order. Lombok generates getters, setters, equals, hashCode and
 * toString. Fields marked JsonIgnore stay out of the JSON that Jackson writes, so they only carry
 * internal values such as amounts, user and client type.
 */
package com.eldatia.order.api.module.response.unity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.eldatia.order.api.module.response.ExpiredProductResDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * Chained setters return this, e.g. new
 * UnityCreateOrderResDTO().setOrderId(id).setNeedPayAmount(amount).
 */
@Data
@Accessors(chain = true)
public class UnityCreateOrderResDTO {
    @ApiModelProperty("订单id")
    private String                  orderId;
    @ApiModelProperty("支付金额")
    private BigDecimal              needPayAmount;
    /**
     * Flags are strings, so callers compare against "0" and "1" rather than booleans.
     */
    @ApiModelProperty("订单是否完成(0：是，1：否)")
    private String                  isComplete;
    @ApiModelProperty("是否为组合支付(0：是，1：否)")
    private String                  isGroup;
    @ApiModelProperty("过期产品list")
    private List<ExpiredProductResDTO> expiredShopList;
    /**
     * A primitive defaults to false when never set.
     */
    @ApiModelProperty("是否能玩大转盘")
    private boolean                 canPlaySlyderAdventures;

    @JsonIgnore
    @ApiModelProperty(value = "是否开红包", hidden = true)
    private boolean                 canOpenRedPacket        = true;
    @JsonIgnore
    @ApiModelProperty(value = "总的订单金额", hidden = true)
    private BigDecimal              totalOrderAmount;
    @JsonIgnore
    @ApiModelProperty(value = "总的产品金额", hidden = true)
    private BigDecimal              totalProductAmount;
    @JsonIgnore
    @ApiModelProperty(value = "普通产品总金额（sale_type为1的）", hidden = true)
    private BigDecimal              commonProductAmount;
    /**
     * Starts at zero, unlike the other amounts, which stay null until assigned, so adding to it
     * needs no null check.
     */
    @JsonIgnore
    @ApiModelProperty(value = "个人仓采产品金额", hidden = true)
    private BigDecimal              warehouseProductAmount  = BigDecimal.ZERO;
    @JsonIgnore
    @ApiModelProperty(value = "总的能参与红包的金额", hidden = true)
    private BigDecimal              totalCanRedPacketAmount;
    @JsonIgnore
    @ApiModelProperty(value = "购物的店铺id 多店铺时，为null", hidden = true)
    private String                  shopId;
    /**
     * Serialized, unlike shopId above, so clients get the shop list even for multi-shop orders.
     */
    @ApiModelProperty("店铺id List")
    private List<String>            shopIdList;
    /**
     * A wrapper with default false, so it is null only if explicitly set to null.
     */
    @JsonIgnore
    @ApiModelProperty(value = "是否为ownerOrder", hidden = true)
    private Boolean                 ownerOrder              = false;
    @JsonIgnore
    private String                  userId;
    @JsonIgnore
    private String                  clientType;

}
