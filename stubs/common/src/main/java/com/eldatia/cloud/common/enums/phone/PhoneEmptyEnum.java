package com.eldatia.cloud.common.enums.phone;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): whether a phone number is empty
 * (-1 no, 0 not checked, 1 yes).
 */
public enum PhoneEmptyEnum {
    NO(-1, "否"), UNDETECTED(0, "未检测"), YES(1, "是");

    private final Integer key;
    private final String desc;

    PhoneEmptyEnum(Integer key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public Integer getKey() {
        return key;
    }

    public static String queryDesc(Integer key) {
        for (PhoneEmptyEnum e : values()) {
            if (e.key.equals(key)) {
                return e.desc;
            }
        }
        return "";
    }
}
