/*
 * Numeric pay channel codes 1 to 8. getChannel maps a terminal type to one of these codes,
 * getValue exposes the stored number, and isEqual compares it with a plain int.
 */
package com.eldatia.order.api.module.enums;

import org.jetbrains.annotations.Nullable;

public enum PayChannelEnum {
    SHENGHUO_LINGSHOU(1),
    YIDONG_LINGSHOU(2),
    SHENGHUO_PIFA(3),
    XIANXIADIAN_RUZHU(4),
    SHANGCHENGZHU_RUZHU_GROUP(5),
    APP_BALANCE(6),
    YIDONG_LINGSHOU_GROUP(7),
    APP_KETI(8),
    ;
    private int value;

    PayChannelEnum(int value) {
        this.value = value;
    }

    /**
     * Returns code 2 for PLATFORM and code 7 for both third-party terminal types. It returns null
     * for a null argument or any other terminal type, because unlisted cases fall out of the
     * switch.
     */
    @Nullable
    public static Integer getChannel(@Nullable TerminalTypeEnum terminalTypeEnum) {
        if (terminalTypeEnum == null) {
            return null;
        }
        switch (terminalTypeEnum) {
            case PLATFORM:
                return YIDONG_LINGSHOU.value;
            case THIRD_PARTY:
            case FIND_WAREHOUSE_THIRD_PARTY:
                return YIDONG_LINGSHOU_GROUP.value;
        }
        return null;
    }

    public boolean isEqual(int dsc) {
        return value == dsc;
    }

    public int getValue() {
        return value;
    }
}
