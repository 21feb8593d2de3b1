/*
 * Client and user context carried with order requests; chained setters return the object itself,
 * so calls like new AppInfoReqDTO().setUserId(u).setIp(ip) can be strung together.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * app信息获取
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class AppInfoReqDTO {

    @ApiModelProperty(value = "app版本", hidden = true)
    private String appVersion;

    @ApiModelProperty(value = "用户id", hidden = true)
    private String userId;

    @ApiModelProperty(value = "用户ip", hidden = true)
    private String ip;

    @ApiModelProperty(value = "客户端类型 ClientTypeEnum 枚举", hidden = true)
    private String clientType;

    @ApiModelProperty(value = "客户端类型 ClientTypeEnum 枚举 key", hidden = true)
    private String appKey;

    @ApiModelProperty(value = "app环境")
    private Integer appEnv;

    /**
     * Starts as an empty string rather than null, so a request that never sets it still carries a
     * non-null value.
     */
    @ApiModelProperty(value = "用户省编码", hidden = true)
    private String userLocationProvinceCode ="";

    private String refer;

}
