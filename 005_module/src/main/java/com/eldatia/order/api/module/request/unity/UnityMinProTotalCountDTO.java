/*
 * Serializable request holding only the current shop id, with getters, setters and equality
 * generated by Lombok's @Data.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnityMinProTotalCountDTO implements Serializable {

	@ApiModelProperty(value = "当前店铺id （小程序专用，app忽略） ")
	private String currentShopId;

}
