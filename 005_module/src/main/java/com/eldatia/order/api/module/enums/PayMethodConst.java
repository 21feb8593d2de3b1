/*
 * Names three pay-method groups and lists the MobileConsumeTypeEnum codes that belong to each of
 * them. Arrays.asList and Collections.singletonList build these lists, so none of them can grow,
 * and otherpay has no list here.
 */
package com.eldatia.order.api.module.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 支付方式常量
 */
public interface PayMethodConst {
    String balancePay = "balancePay";
    String thirdPay = "thirdPay";
    String couponPay = "couponPay";
    String otherpay = "otherpay" ;
    //余额支付
    List<Integer> balancePayMethods = Arrays.asList(
            MobileConsumeTypeEnum.PACKET_MONEY.getCode(),
            MobileConsumeTypeEnum.CAN_TAKE.getCode(),
            MobileConsumeTypeEnum.E_CARD.getCode());

    //第三方支付
    List<Integer> thirdPayMethods = Arrays.asList(
            MobileConsumeTypeEnum.ALIPAY.getCode(),
            MobileConsumeTypeEnum.WEB_CHAT_PAY.getCode());

    //优惠券支付
    List<Integer> couponPayMethods = Collections.singletonList(
            MobileConsumeTypeEnum.COUPON.getCode());
}
