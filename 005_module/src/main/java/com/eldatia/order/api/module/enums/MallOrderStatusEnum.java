/*
 * Defines the lifecycle states of a mall order. They run from awaiting payment (0) through
 * awaiting delivery, awaiting receipt and trade success to closed (200), plus frozen (999). get
 * and getDesc convert stored codes, and all exports every state as a key/value list.
 */
package com.eldatia.order.api.module.enums;

import com.eldatia.order.api.module.base.KeyValue;

import java.util.ArrayList;
import java.util.List;

public enum MallOrderStatusEnum {
    WAIT_PAY(0, "待付款"),
    WAIT_DELIVER(50, "待发货"),
    WAIT_TAKE(100, "待收货"),
    WAIT_EVALUATE(150, "交易成功"),
    CANCELLED(200, "交易关闭"),
    FROZEN(999, "冻结");

    private int code;
    private String desc;

    MallOrderStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null when no state has the code.
     */
    public static MallOrderStatusEnum get(int code) {
        for (MallOrderStatusEnum bean : MallOrderStatusEnum.values()) {
            if (code == bean.getCode()) {
                return bean;
            }
        }
        return null;
    }


    /**
     * Returns "" for an unknown code, e.g. getDesc(300).
     */
    public static String getDesc(int code) {
        MallOrderStatusEnum bean = get(code);
        if(bean == null){
            return "";
        }
        return bean.getDesc();
    }

    /**
     * Builds a new list in declaration order. Each key is the code made into a string by
     * concatenating it with "", so WAIT_DELIVER becomes key "50" with its label as the value.
     */
    public static List<KeyValue> all() {
        List<KeyValue> result = new ArrayList<>();
        for (MallOrderStatusEnum e : MallOrderStatusEnum.values()) {
            KeyValue v = new KeyValue();
            v.setKey(e.getCode() + "");
            v.setValue(e.getDesc());
            result.add(v);
        }
        return result;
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
     * Prints WAIT_DELIVER's code, 50.
     */
    public static void main(String[] args) {
        System.out.println(MallOrderStatusEnum.WAIT_DELIVER.getCode());
    }
}
