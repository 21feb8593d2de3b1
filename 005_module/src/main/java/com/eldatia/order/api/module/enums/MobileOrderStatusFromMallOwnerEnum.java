/*
 * Order states as labelled for the mall owner. They add the after-sale states 300 (in progress)
 * and 400 (finished) to the shared order codes, and keep 1000, 1001 and the -1 error sentinel.
 * Lookups never yield null: get falls back to EXCEPTION, and getDesc relies on that. all turns
 * every constant into a key/value pair.
 */
package com.eldatia.order.api.module.enums;

import com.eldatia.cloud.common.model.vo.KeyValue;
import com.eldatia.cloud.common.utils.collection.CollectionKit;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public enum MobileOrderStatusFromMallOwnerEnum{
    WAIT_PAY(0, "等待用户付款"),
    WAIT_DELIVER(50, "等待卖家发货"),
    WAIT_TAKE(100, "等待用户收货"),
    WAIT_EVALUATE(150, "交易完成"),
    CANCELLED(200, "交易关闭"),
    IN_AFTERSALES(300, "售后中"),
    FINISH_AFTERSALES(400, "售后完成"),
    FROZEN(999, "冻结"),
    WAIT_EVAL(1000, "待评价订单"),
    ALL(1001, "所有"),
    EXCEPTION(-1, "异常");
    private int code;
    private String desc;

    MobileOrderStatusFromMallOwnerEnum(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Any code not declared here returns EXCEPTION, including -2, which MobileOrderStatusEnum
     * defines but this enum does not.
     */
    @NotNull
    public static MobileOrderStatusFromMallOwnerEnum get(int code) {
        for (MobileOrderStatusFromMallOwnerEnum bean : MobileOrderStatusFromMallOwnerEnum.values()) {
            if (code == bean.getCode()) {
                return bean;
            }
        }
        return EXCEPTION;
    }

    /**
     * getDesc(300) gives the in-progress after-sale label, and an unknown code gives the error
     * label.
     */
    public static String getDesc(int code) {
        MobileOrderStatusFromMallOwnerEnum bean = get(code);
        return bean.getDesc();
    }

    /**
     * Builds eleven entries in declaration order, each keyed by its code as a string, such as
     * "999".
     */
    public static List<KeyValue> all() {
        List<KeyValue> result = CollectionKit.newArrayList();
        for (MobileOrderStatusFromMallOwnerEnum e : MobileOrderStatusFromMallOwnerEnum.values()) {
            KeyValue<String> v = new KeyValue<>();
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
     * Prints 50.
     */
    public static void main(String[] args) {
        System.out.println(MobileOrderStatusFromMallOwnerEnum.WAIT_DELIVER.getCode());
    }

}
