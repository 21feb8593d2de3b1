/*
 * Holds one product line of a mobile order request, checked by Bean Validation annotations, with
 * Lombok generating the accessors.
 */
package com.eldatia.order.api.module.request.mobile;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class OrderProductInfoReqDTO {

	@NotEmpty
    @ApiModelProperty(required = true, value = "skuId")
    private String skuId;

    @Min(1)
    @ApiModelProperty(required = true, value = "数量")
    private int quantity;

	@ApiModelProperty(value = "活动ID")
	private String activityId;

	@ApiModelProperty(value = "销售类型")
	private Integer saleType;


}
