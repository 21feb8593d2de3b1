/*
 * Names the three actions offered on an after-sale request (edit, withdraw, contact support) under
 * int codes 1 to 3. It supports lookup by code and a label lookup that falls back to an empty
 * string.
 */
package com.eldatia.order.api.module.enums;

public enum MallOrderRefundButtonEnum {
    UPDATE_APPLY(1, "修改申请"),
    DEL_APPLY(2, "撤销申请"),
    CONTACT_SERVICE(3, "联系客服");

    private int code;
    private String desc;

    MallOrderRefundButtonEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in order; an int outside 1 to 3 returns null.
     */
    public static MallOrderRefundButtonEnum get(int code) {
        for (MallOrderRefundButtonEnum bean : MallOrderRefundButtonEnum.values()) {
            if (code == bean.getCode()) {
                return bean;
            }
        }
        return null;
    }


    /**
     * For example getDesc(2) yields the withdraw label, while getDesc(0) yields "".
     */
    public static String getDesc(int code) {
        MallOrderRefundButtonEnum bean = get(code);
        if (bean == null) {
            return "";
        }
        return bean.getDesc();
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
}
