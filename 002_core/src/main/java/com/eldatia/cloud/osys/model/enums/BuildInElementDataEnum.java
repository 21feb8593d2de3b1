/*
 * Maps a built-in page element code to the name of the bean that builds its data.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 内置页面元素：元素编码对应的数据处理 bean 名称（其他编码走 baseElementDataProcess）
 */
public enum BuildInElementDataEnum {
    ACTIVITY("activity", "acitivityDataProcess"), HEAD_INFO("headInfo", "headInfoElementProcess");

    private String code;
    private String beanName;

    BuildInElementDataEnum(String code, String beanName) {
        this.code = code;
        this.beanName = beanName;
    }

    public static String getBeanName(String code) {
        for (BuildInElementDataEnum e : values()) {
            // Codes match exactly and case-sensitively, so "HeadInfo" finds nothing and returns
            // null rather than headInfoElementProcess.
            if (e.code.equals(code)) {
                return e.beanName;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getBeanName() {
        return beanName;
    }
}
