/*
 * Pickup details for an order: a QR link, a pickup code, the warehouse address and coordinates,
 * the pickup time, the last pickup time and a tip.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class DrawInfo {

    @ApiModelProperty(value = "二维码链接")
    String link;//二维码链接

    @ApiModelProperty(value = "自提码")
    String drawCode;//自提码

    @ApiModelProperty(value = "仓库地址")
    String address;//仓库地址

    @ApiModelProperty(value = "自提时间")
    String drawTime;//自提时间

    /**
     * Held as a string that uses "1" for false and "0" for true, the reverse of the usual 1/0
     * encoding.
     */
    @ApiModelProperty(value = "是否已经提货 用你们后台的1代表false,0代表true")
    String hasNotDraw;

    @ApiModelProperty(value = "提示信息")
    String tip;

    @ApiModelProperty(value = "仓库经度")
    private BigDecimal shopLongitude;

    @ApiModelProperty(value = "仓库纬度")
    private BigDecimal shopLatitude;

    @ApiModelProperty(value = "最后自提时间")
    private String lastDrawTime;

}
