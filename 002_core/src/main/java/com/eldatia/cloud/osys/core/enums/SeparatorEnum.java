/*
 * Comma and semicolon separators; neither is a regex metacharacter, so split matches them
 * literally.
 */
package com.eldatia.cloud.osys.core.enums;

/**
 * 分隔符（code 用作 String.split 的正则）
 */
public enum SeparatorEnum {
    COMMA(","), SEMICOLON(";");

    private String code;

    SeparatorEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
