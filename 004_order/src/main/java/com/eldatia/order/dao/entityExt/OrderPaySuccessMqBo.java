package com.eldatia.order.dao.entityExt;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 订单支付成功发送至 mq 的消息数据
 */
@Data
@Accessors(chain = true)
public class OrderPaySuccessMqBo {
    /**
     * 支付结果状态
     */
    private String orderPayStatus;
    /**
     * 支付订单ID
     */
    private String orderId;
    /**
     * 第三方支付流水号
     */
    private String payNo;
    /**
     * 第三方支付账号
     */
    private String payAccount;
    /**
     * 订单金额
     */
    private double orderAmount;
    /**
     * 支付时间
     */
    private String payDetail;
    /**
     * 支付方式
     */
    private int payMethod;
    /**
     * 订单类型
     */
    private int orderType;
    /**
     * 回调记录id
     */
    private long callbackSaveId;
    /**
     * 内部支付编号
     */
    private String innerPayId;
    /**
     * 目标发送对列
     */
    private String targetQueue;
    /**
     * 订单数据 OrderFinishSendToMqBO 对象json
     */
    @ApiModelProperty("订单数据 OrderFinishSendToMqBO 对象")
    private String orderData;
}
