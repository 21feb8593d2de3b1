/*
 * Enumerates the after-sale service a buyer can request (refund only, return and refund, repair,
 * or exchange) as int codes 1 to 4. get finds a constant by code, getDesc turns a code into its
 * label or "", and main only prints the label for code 1.
 */
package com.eldatia.order.api.module.enums;

public enum MallOrderRefundServiceType {
    REFUND(1, "仅退款"),
    REFUND_AND_RETURN(2, "退货退款"),
    SERVICE(3, "申请维修"),
    CHANGE(4, "换货");

    private int code;
    private String desc;

    MallOrderRefundServiceType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for any code outside 1 to 4, so callers must check the result before using it.
     */
    public static MallOrderRefundServiceType get(int code) {
        for (MallOrderRefundServiceType bean : MallOrderRefundServiceType.values()) {
            if (code == bean.getCode()) {
                return bean;
            }
        }
        return null;
    }


    /**
     * Delegates to get and maps a null result to an empty string.
     */
    public static String getDesc(int code) {
        MallOrderRefundServiceType bean = get(code);
        if (bean == null) {
            return "";
        }
        return bean.getDesc();
    }

    public static void main(String[] args) {
        System.out.println(MallOrderRefundServiceType.getDesc(1));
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
