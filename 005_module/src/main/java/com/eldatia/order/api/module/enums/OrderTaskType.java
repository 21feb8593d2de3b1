/*
 * Names the scheduled order tasks, each with a display label in key and a string code in value,
 * and picks the refund task code for a cancelled order from its payment method.
 */
package com.eldatia.order.api.module.enums;

import java.util.Arrays;
import java.util.List;

public enum OrderTaskType {
    TIMEOUT_ORDER_TASK("订单超时任务","001"),
    AUTO_TAKE_ORDER_TASK("订单自动收货任务","002"),
    CANCEL_ORDER_REFUND("取消订单，退款","003" ),
    LENGTHEN_ORDER_TAKE_TIME("延长收货时间任务","004" ),
    FINISH_ORDER_TAKE("延长收货时间任务","005" ),
    PRODUCT_REFUND("WEB端产品退款任务(售后)","007" ),
    GROUP_CANCEL_ORDER_REFUND("组合支付取消订单，退款","008"),
    ACTIVITY_PRODUCT_REFUND("预售团购产品退款任务","009"),
    SLYDER_ADVENTURES_CANCEL("转盘订单自动关闭","115" )
    ;
    private String key;
    private String value;

    OrderTaskType(String key, String value) {
        this.key=key;
        this.value=value;
    }

    /**
     * description: 根据任务编码获取任务类型
     *
     * @param value
     * @return 对应任务类型，未匹配时为 null
     */
    public static OrderTaskType get(String value) {
        // Compares each task code with value; a null or unknown code returns null, so callers must
        // handle that.
        for (OrderTaskType orderTaskType : values()) {
            if (orderTaskType.getValue().equals(value)) {
                return orderTaskType;
            }
        }
        return null;
    }
    /**
     * Combined payments (methods 7, 8 and 9) map to "008", and every other method, including
     * unknown ones, maps to "003"; for example a balance payment, 3, gives "003".
     */
    public static String refundTaskType(int payMethod) {
        List<Integer> groupPayment = Arrays.asList(OrderPayMethod.GROUP_BALANCE.getMethod(), OrderPayMethod.GROUP_ALIPAY.getMethod(), OrderPayMethod.GROUP_WECHAT.getMethod());
        if (groupPayment.contains(payMethod)){
            return OrderTaskType.GROUP_CANCEL_ORDER_REFUND.getValue();
        }
        return OrderTaskType.CANCEL_ORDER_REFUND.getValue();
    }
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
