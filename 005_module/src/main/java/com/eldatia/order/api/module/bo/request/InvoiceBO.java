/*
 * Invoice details attached to a request, with accessors generated by Lombok.
 */
package com.eldatia.order.api.module.bo.request;

import com.eldatia.order.api.module.enums.MallOrderInvoiceRequiredEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class InvoiceBO {
	@ApiModelProperty("是否开发票（0：不开，1：开）")
	private String invoiceRequired = MallOrderInvoiceRequiredEnum.NOT_REQUIRED.getCode();
	@ApiModelProperty("发票单位（0：个人，1：单位）")
	private String invoiceUnit;
	@ApiModelProperty("发票抬头")
	private String invoiceTitle;
	@ApiModelProperty("发票邮寄地址")
	private String invoiceAddress;
	@ApiModelProperty("发票联系电话")
	private String invoiceContactPhone;
	@ApiModelProperty("发票类型（0：纸质发票，1：电子发票）")
	private String invoiceType;
    @ApiModelProperty("发票纳税人识别号")
	private String invoiceTaxPayerNumber;
}
