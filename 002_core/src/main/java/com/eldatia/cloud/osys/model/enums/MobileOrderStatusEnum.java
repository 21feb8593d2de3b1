/*
 * Maps mobile order status codes to descriptions. The codes run 0, 50, 100, 150 and 200, with
 * FROZEN set apart at 999.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 手机端订单状态
 */
public enum MobileOrderStatusEnum {
    WAIT_PAY(0, "待付款"), WAIT_DELIVER(50, "买家已付款"), WAIT_TAKE(100, "卖家已发货"),
    WAIT_EVALUATE(150, "交易成功"), CANCELLED(200, "交易关闭"), FROZEN(999, "冻结");

    private Integer code;
    private String desc;

    MobileOrderStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** 按状态码取名称，没有时为null */
    public static String getDesc(Integer code) {
        for (MobileOrderStatusEnum e : values()) {
            // Integer.equals compares values, so boxed codes such as 999 match even outside the
            // small-integer cache. A null code returns null.
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return null;
    }
}
