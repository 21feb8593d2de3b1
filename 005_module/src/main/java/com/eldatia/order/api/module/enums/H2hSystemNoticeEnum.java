/*
 * Names the settings for the H2h home-page system notice: switch, icon, link and title, each with
 * a lowercase key and a description.
 */
package com.eldatia.order.api.module.enums;

/**
 * @Description H2h首页系统通知对象
 */
public enum H2hSystemNoticeEnum {
    /**
     * 通知开关 ON 开 OFF 关
     */
    NOTICE_SWITCH("notice_switch", "通知开关"),

    /**
     * 图标
     */
    NOTICE_ICON("notice_icon","通知图标"),

    /**
     * 按钮链接
     */
    NOTICE_URL("notice_url","通知链接"),

    /**
     * 通知
     */
    NOTICE_TITLE("notice_title","通知标题")
    ;
    /**
     * Lowercase key such as notice_switch; the switch value is ON or OFF.
     */
    private String code;

    private String desc;

    H2hSystemNoticeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
