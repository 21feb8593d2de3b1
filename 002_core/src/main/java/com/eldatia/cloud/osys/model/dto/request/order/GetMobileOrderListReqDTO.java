/*
 * Carries the filters and paging for the mobile order list query; Lombok's @Data supplies the
 * accessors, and the Bean Validation annotations take effect when the object is validated.
 */
package com.eldatia.cloud.osys.model.dto.request.order;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * 手机端订单列表查询（按订单id、订单状态、创建时间段，分页）
 */
@Data
public class GetMobileOrderListReqDTO {
    @ApiModelProperty("订单id")
    private Long searchOrderId;
    @ApiModelProperty("订单状态，见 MobileOrderStatusEnum")
    @Pattern(regexp = "\\d*", message = "订单状态应为数字")
    private String orderStatus;
    @ApiModelProperty("创建时间起（yyyy-MM-dd HH:mm:ss），空为30天前")
    private String searchStartCreateDate;
    @ApiModelProperty("创建时间止（yyyy-MM-dd HH:mm:ss，不含），空为明天零点")
    private String searchEndCreateDate;
    @ApiModelProperty("页码，从1开始")
    @NotNull(message = "页码不能为空")
    @Min(value = 1, message = "页码不能小于1")
    private Integer pageNum;
    @ApiModelProperty("每页条数")
    @NotNull(message = "每页条数不能为空")
    @Min(value = 1, message = "每页条数不能小于1")
    private Integer pageSize;
}
