/*
 * Response body that wraps a list of H5 order detail entries, with accessors generated by Lombok.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class OrderH5ListResVo {
    @ApiModelProperty(value = "订单信息")
    private List<OrderH5DetailResVo> orderH5DetailResVo;
}
