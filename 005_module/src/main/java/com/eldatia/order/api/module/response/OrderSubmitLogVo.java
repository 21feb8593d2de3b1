/*
 * Serializable data holder for one order-submission record, holding a share code, pre-order id and
 * order code along with request source, IP, client type, audit fields and raw parameters; Lombok
 * @Data generates accessors, equals, hashCode and toString, and Swagger annotations document each
 * field.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * <b>Description:</b><br> 提交订单表
 */
@Data
public class OrderSubmitLogVo implements Serializable{
	@ApiModelProperty(value = "主键")
	private Long id;
	@ApiModelProperty(value = "分享码")
	private String sharedCode;
	@ApiModelProperty(value = "预下单id")
	private Long preOrderId;
	@ApiModelProperty(value = "大订单号")
	private  Long orderCode;
	@ApiModelProperty(value = "来源")
	private String referLink;
	@ApiModelProperty(value = "ip")
	private String ip;
	@ApiModelProperty(value = "客户端类型")
	private Integer clientType;
	@ApiModelProperty(value = "创建时间")
	private Date createdTime;
	@ApiModelProperty(value = "创建人")
	private String creator;
	@ApiModelProperty(value = "更新时间")
	private Date revisedTime;
	@ApiModelProperty(value = "更新人")
	private String reviser;
	@ApiModelProperty(value = "下单参数")
	private String param;
	
}
