/*
 * Request DTO for looking up orders of a promotion and SKU. Bean Validation rejects a request when
 * promotionId or skuId is null. The other fields carry no constraint and may be left null.
 * Lombok's @Data supplies the accessors.
 */
package com.eldatia.order.api.module.request.subscribeGroupBuying;

import com.eldatia.order.api.module.base.BaseReqDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel
public class GetPromotionOrdersReqDTO extends BaseReqDTO {
    @NotNull(message = "活动id不能为空")
    @ApiModelProperty("活动id")
    private String promotionId;

    @NotNull(message="skuId不能为空")
    @ApiModelProperty("skuId")
    private String skuId;

    @ApiModelProperty("订单号")
    private Long orderId;

    /**
     * These date bounds are plain strings with no format check, so a malformed date passes
     * validation.
     */
    @ApiModelProperty("发货开始日期")
    private String deliverStartDate;

    @ApiModelProperty("发货结束日期")
    private String deliverEndDate;

    @ApiModelProperty("下单开始日期")
    private String orderStartDate;

    @ApiModelProperty("下单结束日期")
    private String orderEndDate;

    /**
     * Numeric codes are held as a string here, while orderStatus below is an Integer.
     */
    @ApiModelProperty("订单归属 (1.平台直营 2.店供 4.一件代发 5.分销不入仓 6.分销入仓 7.移动商城主商品 8.仓供 9.第三方导入商品)")
    private String commdityType;

    @ApiModelProperty("订单类型 (1.普通商品 2.团购商品 3.预售商品 4.新人专区 5.限购 6.高额返利 9.预购)")
    private String saleType;

    @ApiModelProperty("订单状态 (0.等待买家付款 50.买家已付款 100.卖家已发货 150.交易成功 200.交易关闭 999.冻结 1000.待评价订单 1001.所有 -1.异常)")
    private Integer orderStatus;
}
