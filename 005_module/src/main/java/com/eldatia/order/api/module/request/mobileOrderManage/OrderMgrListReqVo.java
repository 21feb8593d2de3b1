/*
 * Holds the status, product-type, paging and merchant-role inputs for an order-management list
 * request as a Lombok @Data bean.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderMgrListReqVo {
    @ApiModelProperty("列表状态 0-待付款，50-待发货，100-待收货，150-已完成，200-交易关闭，1001-全部" +
            " 300-售后中，400-售后完成")
    private String searchOrderStatus;
    /**
     * Boxed Integer, so an omitted page value stays null, unlike the int paging fields of the
     * admin list request.
     */
    @ApiModelProperty("起始页")
    private Integer startPage;
    @ApiModelProperty("每页条数")
    private Integer pageSize;
    
    @ApiModelProperty("1:平台直营,3:店供,:4:一件代发,5:分销不入仓,6:分销入仓,7:移动商城主商品,8:仓供," +
            "9:第三方导入商品,0未知类型")
    private String searchCommodityType;
    @ApiModelProperty(value = "商家身份 1-移动商城主 2-综合仓主")
    private Integer role;
}
