package com.eldatia.cloud.promotion.enums;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): who a promotion belongs to (the
 * platform, or a warehouse shop).
 */
public enum BelongTypeEnum {

    PLATORM(1, "平台"),
    WAREHOUSE(2, "综合仓");

    private final int code;
    private final String desc;

    BelongTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
