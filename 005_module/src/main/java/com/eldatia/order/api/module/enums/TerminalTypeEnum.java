/*
 * Resolves integer terminal types to constants, treating type 4 as the PLATFORM terminal and
 * returning null for any other unknown type.
 */
package com.eldatia.order.api.module.enums;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum TerminalTypeEnum {
    PLATFORM(1,"移动端"),
    THIRD_PARTY(2,"到家"),
    FIND_WAREHOUSE_THIRD_PARTY(3,"到家 寻仓后到省仓发货的"),
    ;

    private Integer type;
    private String desc;

    TerminalTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * 获取终端类型枚举
     * @param terminalType
     * @return
     */
    @Nullable
    public static TerminalTypeEnum getEnum(@NotNull Integer terminalType){
        // Objects.equals keeps the loop null-safe, but the check below calls equals on
        // terminalType directly, so the @NotNull precondition must hold.
        for (TerminalTypeEnum terminalTypeEnum: values()){
            if (Objects.equals(terminalTypeEnum.type, terminalType)){
                return terminalTypeEnum;
            }
        }
        // The literal 4 autoboxes to Integer, so this is a value comparison; 5, for example, falls
        // through to null.
        if(terminalType.equals(4)){ // 终端类型为4 按移动端处理
            return PLATFORM;
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
