/*
 * Request body with an order's identifiers, courier details and amount for an update. Lombok
 * generates accessors, and each field carries @NotEmpty, so validation rejects null or empty
 * strings.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class ZiyingOrderUpdateReqVo {
    @ApiModelProperty(value = "订单号",required = true)
    @NotEmpty
    private String orderId;

    @ApiModelProperty(value = "第三方订单号",required = true)
    @NotEmpty
    private String thirdOrder;

    /**
     * Per its Swagger note, this takes the courier company's code, not its display name.
     */
    @ApiModelProperty(value = "快递公司", notes="用Code非中文名", required = true)
    @NotEmpty
    private String logisticsName;

    @ApiModelProperty(value = "快递单号",required = true)
    @NotEmpty
    private String logisticsNo;

    @ApiModelProperty(value = "下单金额",required = true)
    @NotEmpty
    private String packagePrice;
}
