/*
 * Order states as shown to mobile users. They reuse the mall order codes 0 to 999 and add 1000 for
 * orders awaiting review, 1001 for all, and two sentinels: -2 for before creation and -1 for
 * errors. get never returns null because unmatched codes map to EXCEPTION, so getDesc can use its
 * result directly. all exports every constant, sentinels included, as key/value pairs.
 */
package com.eldatia.order.api.module.enums;

import com.eldatia.cloud.common.model.vo.KeyValue;
import com.eldatia.cloud.common.utils.collection.CollectionKit;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public enum MobileOrderStatusEnum {
    WAIT_PAY(0, "待付款"),
    WAIT_DELIVER(50, "买家已付款"),
    WAIT_TAKE(100, "卖家已发货"),
    WAIT_EVALUATE(150, "交易成功"),
    CANCELLED(200, "交易关闭"),
    FROZEN(999, "冻结"),
    WAIT_EVAL(1000, "待评价订单"),
    ALL(1001, "所有"),
    BEFORE_CREATE(-2, "订单创建前"),
    EXCEPTION(-1, "异常");
    private int code;
    private String desc;

    /**
     * get(50) gives WAIT_DELIVER, while get(42) falls through to EXCEPTION.
     */
    @NotNull
    public static MobileOrderStatusEnum get(int code) {
        for (MobileOrderStatusEnum bean : MobileOrderStatusEnum.values()) {
            if (code == bean.getCode()) {
                return bean;
            }
        }
        return EXCEPTION;
    }

    /**
     * No null check is needed because get always yields a constant; an unknown code returns
     * EXCEPTION's label.
     */
    public static String getDesc(int code) {
        MobileOrderStatusEnum bean = get(code);
        return bean.getDesc();
    }

    /**
     * Produces ten entries in declaration order, with a code such as -2 rendered as key "-2".
     */
    public static List<KeyValue> all() {
        List<KeyValue> result = CollectionKit.newArrayList();
        for (MobileOrderStatusEnum e : MobileOrderStatusEnum.values()) {
            KeyValue<String> v = new KeyValue<>();
            v.setKey(e.getCode() + "");
            v.setValue(e.getDesc());
            result.add(v);
        }
        return result;
    }

    MobileOrderStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Prints 50.
     */
    public static void main(String[] args) {
        System.out.println(MobileOrderStatusEnum.WAIT_DELIVER.getCode());
    }
}
