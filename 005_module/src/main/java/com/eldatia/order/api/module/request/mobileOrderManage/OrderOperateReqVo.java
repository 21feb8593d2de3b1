/*
 * Holds the order id, reason and memo for a single order operation such as cancelling.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderOperateReqVo {
  @ApiModelProperty("订单Id")
  private long orderId;
  @ApiModelProperty("取消理由")
  private String reason;
  @ApiModelProperty("备注信息")
  private String memo;


}
