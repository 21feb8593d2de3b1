/*
 * Maps the string codes "0" and "1" to the two invoice recipient kinds, personal or company, each
 * with a display label. get scans the constants, isInEnum repeats the same code comparison as a
 * boolean, and getDesc builds on get.
 */
package com.eldatia.order.api.module.enums;

/**
 * 发票类型
 */
public enum MallOrderInvoiceUnitEnum {
    PERSONAL("0", "个人"),
    COMPANY("1", "单位");

    /**
     * Compares each constant's code with equals called on the constant side, so a null or unknown
     * code returns null instead of throwing.
     */
    public static MallOrderInvoiceUnitEnum get(String code) {
        for (MallOrderInvoiceUnitEnum bean : MallOrderInvoiceUnitEnum.values()) {
            if (bean.getCode().equals(code)) {
                return bean;
            }
        }
        return null;
    }

    public static boolean isInEnum(String code){
        for (MallOrderInvoiceUnitEnum bean : MallOrderInvoiceUnitEnum.values()) {
            if (bean.getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown or null code yields an empty string, so callers can print the result without a
     * null check; for example getDesc("1") returns the company label.
     */
    public static String getDesc(String code) {
        MallOrderInvoiceUnitEnum bean = get(code);
        if (bean == null) {
            return "";
        }
        return bean.getDesc();
    }

    MallOrderInvoiceUnitEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    String code;
    String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
