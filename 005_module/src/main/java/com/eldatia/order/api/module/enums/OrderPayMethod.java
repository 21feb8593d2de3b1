/*
 * Defines order payment methods as integer codes with descriptions, and converts between those
 * codes, lists of consumption types and display text. applyRule chooses a method from the consume
 * types used on an order, and getByMethod maps a code back to a constant. payMethodDesc turns a
 * code string into short display text through checkPayMethod. Codes are not unique: H5_WECHAT and
 * WECHAT_PUBLIC share 5.
 */
package com.eldatia.order.api.module.enums;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 订单支付方式
 */
public enum OrderPayMethod {

    ALIPAY(1,"支付宝支付"),
    WECHAT(2,"微信支付"),
    WALLET(3,"余额支付"),
    OLD_WECHAT(4,"旧版生活端微信支付"),
    H5_WECHAT(5,"h5微信支付"),
    PRIZE(6,"奖品"),
    WECHAT_PUBLIC(5,"微信公众号支付"),
    GROUP_BALANCE(7,"余额组合支付"),
    GROUP_ALIPAY(8,"余额加支付宝组合支付"),
    GROUP_WECHAT(9,"余额加微信组合支付"),

    FAIL_METHOD(0,"错误的支付方式");

    private int method;
    private String desc;

    OrderPayMethod(int method, String desc) {
        this.method = method;
        this.desc = desc;
    }

    /**
     * Any of PACKET_MONEY, CAN_TAKE or E_CARD makes the result a combined method: ALIPAY takes
     * precedence over WEB_CHAT_PAY, and GROUP_BALANCE applies when neither is present. Otherwise
     * plain ALIPAY or WECHAT is chosen. Example: ALIPAY plus PACKET_MONEY gives "8", and
     * WEB_CHAT_PAY alone gives "2".
     */
    public static String applyRule(List<Integer> consumeTypeList){
        Integer payMethod = null;
        if (consumeTypeList.contains(MobileConsumeTypeEnum.PACKET_MONEY.getCode()) || consumeTypeList.contains(MobileConsumeTypeEnum.CAN_TAKE.getCode()) || consumeTypeList.contains(MobileConsumeTypeEnum.E_CARD.getCode())){
            if (consumeTypeList.contains(MobileConsumeTypeEnum.ALIPAY.getCode())){
                payMethod = GROUP_ALIPAY.getMethod();
            }else if (consumeTypeList.contains(MobileConsumeTypeEnum.WEB_CHAT_PAY.getCode())){
                payMethod = GROUP_WECHAT.getMethod();
            }else {
                payMethod = GROUP_BALANCE.getMethod();
            }
        }else {
            if (consumeTypeList.contains(MobileConsumeTypeEnum.ALIPAY.getCode())){
                if (consumeTypeList.contains(MobileConsumeTypeEnum.PACKET_MONEY.getCode()) || consumeTypeList.contains(MobileConsumeTypeEnum.CAN_TAKE.getCode()) ){
                    payMethod = GROUP_ALIPAY.getMethod();
                }else {
                    payMethod = ALIPAY.getMethod();
                }
            } else if (consumeTypeList.contains(MobileConsumeTypeEnum.WEB_CHAT_PAY.getCode())){
                if (consumeTypeList.contains(MobileConsumeTypeEnum.PACKET_MONEY.getCode()) ||  consumeTypeList.contains(MobileConsumeTypeEnum.CAN_TAKE.getCode()) ){
                    payMethod = GROUP_WECHAT.getMethod();
                }else {
                    payMethod = WECHAT.getMethod();
                }
            }
        }
       // When no listed type matches, including for an empty list, payMethod is still null and
       // String.valueOf returns the text "null".
       return String.valueOf(payMethod);
    }

    @NotNull
    public static OrderPayMethod getByMethod(int method){
        for(OrderPayMethod orderPayMethod:OrderPayMethod.values()){
            if (orderPayMethod.getMethod() == method ){
                return orderPayMethod;
            }
        }
        return FAIL_METHOD;
    }
    /**
     * A null string gives false, but a non-numeric one makes Integer.parseInt throw
     * NumberFormatException.
     */
    private static boolean checkPayMethod(OrderPayMethod payMethodEnum, String payMethod) {
        return payMethod != null && payMethodEnum.getMethod() == Integer.parseInt(payMethod);
    }

    /**
     * Returns an empty string for null or for any code without a branch, such as "6" or "0". "4"
     * reads the same as "2", and "5" covers both constants that share that code.
     */
    public static String payMethodDesc(String payMethod) {
        String desc = "";
        if (checkPayMethod(ALIPAY, payMethod)){
            desc = "支付宝";
        } else if (checkPayMethod(WECHAT, payMethod) || checkPayMethod(OLD_WECHAT, payMethod)){
            desc = "微信";
        }else if (checkPayMethod(WALLET, payMethod)){
            desc = "余额";
        }else if (checkPayMethod(H5_WECHAT, payMethod)){
            desc = "h5微信支付";
        }else if (checkPayMethod(OrderPayMethod.GROUP_BALANCE, payMethod) || checkPayMethod(OrderPayMethod.GROUP_ALIPAY, payMethod) || checkPayMethod(OrderPayMethod.GROUP_WECHAT, payMethod)){
            desc = "组合支付";
        }
        return desc;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
