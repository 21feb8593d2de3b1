/*
 * Shorter shop summary that keeps shop identity, tags and today's orders and sales, drops the
 * pending-order counts, and adds a nested share descriptor; @Data generates accessors and equality
 * for both classes.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class OrderMgrSimpleIndexDTO {
    @ApiModelProperty(value = "商店名")
    private String shopName;

    @ApiModelProperty(value = "商店Id")
    private String shopId;

    @ApiModelProperty(value = "商店标签")
    private List<String> shopTag;

    @ApiModelProperty(value = "今日订单数")
    private Integer orders;

    @ApiModelProperty(value = "今日销售额")
    private BigDecimal sales;

    @ApiModelProperty("店铺分享对象")
    private ShareInfo commonShareInfo;

    /**
     * Each share field starts as an empty string, so its getter returns "" rather than null until
     * set; commonShareInfo itself stays null unless assigned.
     */
    @Data
    public static class ShareInfo{
        @ApiModelProperty("分享标题")
        private String shareTitle="";

        @ApiModelProperty("分享内容")
        private String shareContent="";

        @ApiModelProperty("分享链接")
        private String shareUrl="";

        @ApiModelProperty("分享图标")
        private String shareLogo="";
    }
}
