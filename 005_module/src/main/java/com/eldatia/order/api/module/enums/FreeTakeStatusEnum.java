/*
 * Free-take claim statuses, each pairing an integer code with a description. get finds a constant
 * by scanning values() in order, and getFreeTakeDesc builds on it, returning an empty string
 * instead of null when the code is unknown, for example code 1 gives SUCCESS and its description.
 */
package com.eldatia.order.api.module.enums;

public enum FreeTakeStatusEnum {

    APPLYING(0, "领取中"),

    SUCCESS(1, "领取成功"),

    FAIL(2, "领取失败");

    private Integer code;

    private String desc;

    FreeTakeStatusEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static String getFreeTakeDesc(Integer code) {
        FreeTakeStatusEnum bean = get(code);
        if (bean == null) {
            return "";
        }

        return bean.getDesc();
    }

    /**
     * A null or unmatched code returns null, because Integer.equals(null) is false for every
     * constant.
     */
    public static FreeTakeStatusEnum get(Integer code) {
        for (FreeTakeStatusEnum bean : values()) {
            if (bean.getCode().equals(code)) {
                return bean;
            }
        }

        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
