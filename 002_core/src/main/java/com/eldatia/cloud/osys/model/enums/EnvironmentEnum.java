/*
 * Runtime environment codes with descriptions, looked up through getDesc(String).
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 运行环境（与 appEnv 一致：小于 3 为测试环境）
 */
public enum EnvironmentEnum {
    DEV("1", "开发环境"), TEST("2", "测试环境"), PROD("3", "生产环境");

    private String code;
    private String desc;

    EnvironmentEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String getDesc(String code) {
        for (EnvironmentEnum e : values()) {
            // Matching is by exact string, so "3" finds 生产环境, while "03" or null finds nothing and
            // returns null.
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
