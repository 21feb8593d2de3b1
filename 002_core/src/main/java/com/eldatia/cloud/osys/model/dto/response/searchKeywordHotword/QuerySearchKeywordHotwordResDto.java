/*
 * Detail of one hot keyword where appType and isEnable each hold a code and description pair,
 * built with the two nested enums that map integer codes to display text.
 */
package com.eldatia.cloud.osys.model.dto.response.searchKeywordHotword;

import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;

import lombok.Data;

/**
 * 热门关键词信息：appType、isEnable 为代码与描述
 */
@Data
public class QuerySearchKeywordHotwordResDto {

    private String id;
    private String keyword;
    /**
     * Raw KeyValue, so the key and value types go unchecked.
     */
    private KeyValue appType;
    private KeyValue isEnable;

    /** 客户端类型 */
    public enum AppTypeEnum {
        MALL(1, "生活端"), MERCHANT(2, "商家端"), WHOLE_SALE(3, "批发端"), MOBILE(4, "移动商城");

        private final Integer code;
        private final String desc;

        AppTypeEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Scans the four constants in order; a null or unknown code finds no match and returns
         * null, so 4 gives the mobile mall text and 5 gives null.
         */
        public static String getDesc(Integer code) {
            for (AppTypeEnum e : values()) {
                if (e.code.equals(code)) {
                    return e.desc;
                }
            }
            return null;
        }
    }

    /** 是否可用 */
    public enum IsEnableEnum {
        ENABLE(0, "启用"), DISABLE(1, "禁用");

        private final Integer code;
        private final String desc;

        IsEnableEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Same scan as AppTypeEnum.getDesc, where only 0 and 1 match.
         */
        public static String getDesc(Integer code) {
            for (IsEnableEnum e : values()) {
                if (e.code.equals(code)) {
                    return e.desc;
                }
            }
            return null;
        }
    }
}
