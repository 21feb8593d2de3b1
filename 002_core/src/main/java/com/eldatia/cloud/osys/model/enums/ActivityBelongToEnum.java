/*
 * Maps the string platform type of an activity to its Chinese label, and queryDesc scans the
 * constants one by one.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 活动所属平台
 */
public enum ActivityBelongToEnum {
    MALL("1", "生活端"), MERCHANT("2", "商家端"), WHOLE_SALE("3", "批发端"), MOBILE("4", "移动商城");

    private String type;
    private String desc;

    ActivityBelongToEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static String queryDesc(String type) {
        for (ActivityBelongToEnum e : values()) {
            // Calling equals on the constant's type keeps a null argument harmless: nothing
            // matches and null is returned.
            if (e.type.equals(type)) {
                return e.desc;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
