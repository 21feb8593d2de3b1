/*
 * Returns one order count; as a primitive int it defaults to 0 and is never null.
 */
package com.eldatia.order.api.module.response.mobile;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GetOrderNumResDTO {
    @ApiModelProperty(value = "订单数量")
    private int orderNum;
}
